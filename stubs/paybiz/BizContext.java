// Stand-in for a piece of the Alipay SDK (its business context), which is not compiled here.
package paybiz;

public class BizContext {
    public boolean activityCreated;
    public boolean notCreatedHandled;
}
