// Stand-in for a piece of the Alipay SDK (its activity launcher), which is not compiled here.
package launch;

import android.app.Activity;

import payment.PayCallback;

public class ActivityLaunchHolder {
    public Activity activity;
    public PayCallback session;
    public String result;
}
