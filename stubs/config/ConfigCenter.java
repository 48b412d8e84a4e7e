// Stand-in for the Alipay SDK's remote config centre (app/util/ViewExt.kt): the feature is off.
package config;

public final class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    public boolean enabled;

    public boolean isEnabled(Object context) {
        return enabled;
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }
}
