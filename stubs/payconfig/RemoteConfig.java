// Stand-in for a piece of the Alipay SDK (its remote configuration), which is not compiled here.
package payconfig;

public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    public boolean fallbackEnabled;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }
}
