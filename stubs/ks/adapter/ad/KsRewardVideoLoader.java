// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ks.adapter.ad;

import android.app.Activity;

public class KsRewardVideoLoader {
    public void show(Activity activity) {
    }
}
