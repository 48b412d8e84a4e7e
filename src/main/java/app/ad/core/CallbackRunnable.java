/*
 * Runnable that invokes one stored no-argument callback, so listeners can post callbacks through
 * runOnUiThread. Each branch of run checks the action for null under a parameter name, then
 * invokes it. Show callbacks use indexes 0, 2, 6 and 7. Finish callbacks use 1, 3, 4, 8 and 9, and
 * completion uses 5. Indexes 10, 13 and any other value use the name callback.
 */
package app.ad.core;

import app.util.Preconditions;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 action;
    /**
     * Only changes the name reported when the null check fails; unlisted values take the default
     * branch.
     */
    public final int index;

    public CallbackRunnable(Function0 function0, int i) {
        this.index = i;
        this.action = function0;
    }

    // The index selects which callback this runnable stands for; all of them just invoke the action.
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                Function0 action = this.action;
                // The check happens when the runnable runs, not when it is built, so a null action
                // fails only once the posted runnable executes on the UI thread.
                Preconditions.checkNotNullParameter(action, "$onAdShow");
                action.invoke();
                break;
            case 1:
                Function0 action2 = this.action;
                Preconditions.checkNotNullParameter(action2, "$onAdFinished");
                action2.invoke();
                break;
            case 2:
                Function0 action3 = this.action;
                Preconditions.checkNotNullParameter(action3, "$onAdShow");
                action3.invoke();
                break;
            case 3:
                Function0 action4 = this.action;
                Preconditions.checkNotNullParameter(action4, "$onAdFinished");
                action4.invoke();
                break;
            case 4:
                Function0 action5 = this.action;
                Preconditions.checkNotNullParameter(action5, "$onAdFinished");
                action5.invoke();
                break;
            case 5:
                Function0 action6 = this.action;
                // ActivityRewardListener.onComplete passes its onFinish callback with index 5, so
                // a null there is reported as onReward.
                Preconditions.checkNotNullParameter(action6, "$onReward");
                action6.invoke();
                break;
            case 6:
                Function0 action7 = this.action;
                Preconditions.checkNotNullParameter(action7, "$onAdShow");
                action7.invoke();
                break;
            case 7:
                Function0 action8 = this.action;
                Preconditions.checkNotNullParameter(action8, "$onAdShow");
                action8.invoke();
                break;
            case 8:
                Function0 action9 = this.action;
                Preconditions.checkNotNullParameter(action9, "$onAdFinished");
                action9.invoke();
                break;
            case 9:
                Function0 action10 = this.action;
                Preconditions.checkNotNullParameter(action10, "$onAdFinished");
                action10.invoke();
                break;
            case 10:
                Function0 action11 = this.action;
                // Indexes 10 and 13 behave exactly like the default branch.
                Preconditions.checkNotNullParameter(action11, "$callback");
                action11.invoke();
                break;
            case 13:
                Function0 action12 = this.action;
                Preconditions.checkNotNullParameter(action12, "$callback");
                action12.invoke();
                break;
            default:
                Function0 action13 = this.action;
                Preconditions.checkNotNullParameter(action13, "$callback");
                action13.invoke();
                break;
        }
    }
}
