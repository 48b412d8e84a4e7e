// Stand-in for a piece of the Alipay SDK (its activity launcher), which is not compiled here.
package payapp;

import paybiz.BizContext;

public class ActivityLaunchHolder {
    public BizContext bizContext;
}
