// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ads;

public class ViewCallback {
    public void onViewReady() {
    }
}
