/*
 * Runs one small unit of work picked by an integer kind, so a single Runnable class can be posted
 * to handlers, executors and coroutine dispatchers for many different jobs. The kind decides how
 * target and arg are cast: for example, kind 1 expects an interstitial holder and an Activity,
 * kind 11 a ConditionVariable and a Runnable, and kind 24 an event loop and its first task. Two
 * constructors take the same three values in different orders, and a third fixes kind 25 with a
 * fresh post queue. Only arg is mutable, and only kind 24 rewrites it, to carry the next task from
 * one loop pass to the next.
 */
package ad.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.ConditionVariable;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.ralterix.android.ad.activity.LocalRewardActivity;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import razerdp.basepopup.BasePopupWindow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CancellableContinuation;
import eventbus.EventBusHelper;
import eventbus.PendingPost;
import eventqueue.PostQueue;
import executor.Task;
import kotlinx.coroutines.android.HandlerContext;
import keyevents.KeyEventTarget;
import ks.adapter.ad.KsFullVideoLoader;
import ks.adapter.ad.KsInterstitialLoader;
import ks.adapter.ad.KsRewardVideoLoader;
import ks.adapter.ad.KsSplashAdBridge;
import ksadapter.KsSplashListener;
import payapp.ActivityLaunchHolder;
import payapp.Callback;
import paybiz.BizContext;
import paycallback.Listener;
import payconfig.RemoteConfig;
import payresult.ResultBuilder;
import permission.PermissionHelper;
import scheduling.EventLoop;
import security.Reporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import util.StatLogger;
import androidx.activity.a_2;
import kotlin.ResultKt;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Not final so that kind 24 can swap in the next task it gets from the event loop; every other
     * kind only reads it.
     */
    public Object arg;
    /**
     * The object the work acts on; its runtime type must match what the chosen kind casts it to,
     * or run throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in run: 0 to 27 each have their own case, and any other value takes the
     * default branch, which resumes a continuation with a failure.
     */
    public final int kind;

    /**
     * Parameter order is kind, target, arg; the constructor near the end of the class takes arg,
     * target, kind, so callers must use the overload that matches their argument order.
     */
    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Counts tasks run back to back in kind 24; no other kind uses it.
        int runCount = 0;
        switch (this.kind) {
            // Kinds 0, 3 and 5 initialise a holder with a Context and then record that
            // initialisation under this class's name; kind 5 passes the application context to
            // init but records with the Context as given.
            case 0:
                ((InterstitialHolder) this.target).init((Context) this.arg);
                InitRecorder.record((Context) this.arg, DispatchTask.class.getName());
                return;
            case 1:
                // Showing needs only the holder's ad field to be set; a null ad makes this kind a
                // no-op.
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                Activity activity = (Activity) this.arg;
                UnifiedInterstitialAD interstitialAD = interstitialHolder.interstitialAD;
                if (interstitialAD != null) {
                    interstitialAD.showFullScreenAD(activity);
                }
                return;
            case 2:
                ((DownloadTaskHolder) this.target).init((MediationInitConfig) this.arg);
                return;
            case 3:
                ((SplashHolder) this.target).init((Context) this.arg);
                InitRecorder.record((Context) this.arg, DispatchTask.class.getName());
                return;
            case 4:
                SplashHolder splashHolder = (SplashHolder) this.target;
                Activity activity2 = (Activity) this.arg;
                // Nothing is shown when there is no ad, no Activity, or an Activity that is
                // already finishing.
                if (splashHolder.ad != null && activity2 != null && !activity2.isFinishing()) {
                    splashHolder.ad.show(activity2);
                }
                return;
            case 5:
                ((BiddingAd) this.target).init(((Context) this.arg).getApplicationContext());
                InitRecorder.record((Context) this.arg, DispatchTask.class.getName());
                return;
            case 6:
                BiddingAd biddingTTNativeExpressAd = (BiddingAd) this.target;
                Activity activity3 = (Activity) this.arg;
                if (biddingTTNativeExpressAd.liteAd != null) {
                    // With server bidding, the ad's own eCPM is set back on it as the bid price
                    // before showing; otherwise showAD runs with no bid set here.
                    if (biddingTTNativeExpressAd.loader.isServerBidding()) {
                        LiteAbstractAD liteAd = biddingTTNativeExpressAd.liteAd;
                        liteAd.setBidECPM(liteAd.getECPM());
                    }
                    biddingTTNativeExpressAd.liteAd.showAD(activity3);
                }
                return;
            case 7:
                ExpressHolder splashInteractionListenerAdapter = (ExpressHolder) this.target;
                ViewGroup container = (ViewGroup) this.arg;
                // Without an ad or a container this does nothing; otherwise the container is
                // emptied first so that only the ad ends up in it.
                if (splashInteractionListenerAdapter.splashAD != null && container != null) {
                    container.removeAllViews();
                    Context context = container.getContext();
                    if (context instanceof Activity) {
                        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                        // If the container already has a parent, or its context is not an
                        // Activity, control falls through to the plain showAd call below.
                        if (container.getParent() == null) {
                            // A detached container is attached invisibly to the content view while the ad is shown into it.
                            if (content != null) {
                                container.setAlpha(0.0f);
                                content.addView(container);
                            }
                            splashInteractionListenerAdapter.showAd(container);
                            // Right after showAd returns, the container is detached again and made
                            // opaque, so the content view is left as it was.
                            if (content != null) {
                                content.removeView(container);
                                container.setAlpha(1.0f);
                            }
                            return;
                        }
                    }
                    splashInteractionListenerAdapter.showAd(container);
                }
                return;
            case 8:
                ((View) this.arg).setEnabled(true);
                return;
            case 9:
                try {
                    // The result goes into a static field, so the latest call from any Reporter
                    // instance overwrites earlier ones.
                    Reporter.lastResult = ((Reporter) this.target).rpcService.reportData((DataReportRequest) this.arg);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable throwable) {
                    // On any throwable, a result marked unsuccessful replaces lastResult instead,
                    // with the stack trace in its result code, so lastResult is replaced on both
                    // paths.
                    DataReportResult result = new DataReportResult();
                    Reporter.lastResult = result;
                    result.success = false;
                    // The stack trace is printed twice, once into the result code and once into
                    // the debug log.
                    StringWriter stringWriter = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(stringWriter));
                    result.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(stringWriter2));
                    Log.d("APSecuritySdk", "rpc failed:" + stringWriter2.toString());
                }
                return;
            case 10:
                ActivityLaunchHolder launchHolder = (ActivityLaunchHolder) this.target;
                BizContext bizContext = launchHolder.bizContext;
                // Acts only when a business context exists and its activity was never created. It
                // then logs that error and, if the remote config's fallback flag is on, marks the
                // case as handled and passes a built result string to the callback in arg.
                if (bizContext != null && !bizContext.activityCreated) {
                    StatLogger.record(bizContext, "biz", "ErrActNotCreated", "");
                    if (RemoteConfig.getInstance().fallbackEnabled) {
                        launchHolder.bizContext.notCreatedHandled = true;
                        String resultText = ResultBuilder.build();
                        ((Callback) (Listener) this.arg).onResult(resultText);
                    }
                }
                return;
            case 11:
                // The Runnable in arg runs inside try, and the ConditionVariable is opened in
                // finally, so a thread blocked on it is released even if the Runnable throws.
                ConditionVariable conditionVariable = (ConditionVariable) this.target;
                try {
                    ((Runnable) this.arg).run();
                    return;
                } finally {
                    conditionVariable.open();
                }
            case 12:
                // The background priority stays set on this thread after the runnable finishes.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.arg).run();
                return;
            case 13:
                Task task = (Task) this.target;
                // When the flag is set, any network access on this thread is detected and kills
                // the process; the StrictMode policy stays on the thread after this task ends.
                if (task.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.arg).run();
                    return;
                } catch (Throwable throwable) {
                    // IGNORE swallows the throwable, and LOG logs it at error level when loggable.
                    // THROW rethrows it wrapped.
                    ((GlideExecutor.UncaughtThrowableStrategy) task.request).handle(throwable);
                }
                return;
            case 14:
                a_2.C(this.arg);
                return;
            case 15:
                // Loads the String in target into the activity's bottom image view with Glide. The
                // uninitialised-property check runs both before the request is built and before
                // into, and throws if the view was never set.
                ImageView bottomImageView = ((LocalRewardActivity) this.arg).bottomImageView;
                if (bottomImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomImageView");
                    throw null;
                }
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(bottomImageView).load((String) this.target);
                ImageView bottomImageView2 = ((LocalRewardActivity) this.arg).bottomImageView;
                if (bottomImageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomImageView");
                    throw null;
                }
                requestBuilder.into(bottomImageView2);
                return;
            case 16:
                ((KsFullVideoLoader) this.target).show((Activity) this.arg);
                return;
            case 17:
                KsInterstitialLoader ksInterstitialLoader = (KsInterstitialLoader) this.target;
                Activity activity4 = (Activity) this.arg;
                if (ksInterstitialLoader.interstitialAd != null) {
                    // Video sound is on exactly when the loader is not muted; with no interstitial
                    // ad, nothing happens.
                    boolean isMuted = ksInterstitialLoader.isMuted();
                    ksInterstitialLoader.interstitialAd.showInterstitialAd(activity4, new KsVideoPlayConfig.Builder().videoSoundEnable(!isMuted).build());
                    return;
                }
                return;
            case 18:
                ((KsRewardVideoLoader) this.target).show((Activity) this.arg);
                return;
            case 19:
                KsSplashAdBridge splashAdBridge = (KsSplashAdBridge) this.target;
                ViewGroup viewGroup = (ViewGroup) this.arg;
                KsSplashScreenAd ksSplashScreenAd = splashAdBridge.splashScreenAd;
                // Needs both an ad and a container. getView gets a listener bound to this bridge,
                // and if it returns a null view the container is left untouched.
                if (ksSplashScreenAd != null && viewGroup != null) {
                    View splashView = ksSplashScreenAd.getView(viewGroup.getContext(), new KsSplashListener(splashAdBridge));
                    if (splashView != null) {
                        // A view can have only one parent, so the splash view is detached from any
                        // earlier parent before it is added here, sized to fill the container as
                        // its only child.
                        ViewParent parent = splashView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(splashView);
                        }
                        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        viewGroup.removeAllViews();
                        viewGroup.addView(splashView);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                QMUIPullLayout pullLayout = (QMUIPullLayout) this.target;
                pullLayout.getClass();
                throw null;
            case 21:
                PermissionHelper permissionHelper = (PermissionHelper) this.target;
                KeyEventTarget keyEventTarget = (KeyEventTarget) this.arg;
                int permissionState = PermissionHelper.state;
                permissionHelper.getClass();
                // This builds a synthetic key-down event for F1, repeat 0, meta state 0, from the
                // virtual keyboard, timestamped with the current uptime.
                keyEventTarget.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
                return;
            case 22:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.arg, Unit.INSTANCE);
                return;
            case 23:
                ((CancellableContinuation) this.arg).resumeUndispatched((HandlerContext) this.target, Unit.INSTANCE);
                return;
            case 24:
                {
                    EventLoop eventLoop;
                    CoroutineDispatcher dispatcher;
                    // Runs the current task and hands any throwable to the coroutine exception
                    // handler so one failing task does not stop the loop, then asks the event loop
                    // for the next task; the loop returns once none is left.
                    while (true) {
                        try {
                            ((Runnable) this.arg).run();
                        } catch (Throwable throwable) {
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                        }
                        eventLoop = (EventLoop) this.target;
                        AtomicIntegerFieldUpdater updater = EventLoop.workerCountUpdater;
                        Runnable runnable = eventLoop.obtainTask();
                        if (runnable == null) {
                            return;
                        }
                        this.arg = runnable;
                        // After 16 tasks in a row, yield back to the dispatcher when it asks for it.
                        if (++runCount < 16) {
                            continue;
                        }
                        dispatcher = eventLoop.dispatcher;
                        // Example: after the 16th task, if the dispatcher wants a dispatch, this
                        // same object is resubmitted with arg already holding the next task, and
                        // runCount restarts at 0 in the new run. If not, the loop goes on, and
                        // because runCount stays at 16 or more, this check repeats after every
                        // later task.
                        if (dispatcher.isDispatchNeeded(eventLoop)) {
                            break;
                        }
                    }
                    // Hands this task back to the dispatcher instead of carrying on in this
                    // thread, so other work queued on it can run between batches.
                    dispatcher.dispatch(eventLoop, this);
                    return;
                }
            case 25:
                EventBusHelper eventBusHelper = (EventBusHelper) this.target;
                // Takes exactly one pending post per run; running with an empty queue throws
                // IllegalStateException, so each run must follow a matching enqueue.
                PendingPost pendingPost = ((PostQueue) this.arg).poll();
                if (pendingPost != null) {
                    eventBusHelper.invokeSubscriber(pendingPost);
                    return;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
            case 26:
                BasePopupWindow basePopupWindow = (BasePopupWindow) this.target;
                basePopupWindow.setContentView((View) this.arg);
                basePopupWindow.getClass();
                throw null;
            case 27:
                this.target.getClass();
                return;
            default:
                // Any other kind resumes the Continuation in arg with a result built from the
                // Exception in target.
                IntrinsicsKt.intercepted((Continuation) this.arg).resumeWith(ResultKt.createFailure((Exception) this.target));
                return;
        }
    }

    public DispatchTask(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Creates a kind 25 task that owns a new, empty post queue in arg; a post has to be added to
     * that queue before each run.
     */
    public DispatchTask(EventBusHelper eventBusHelper) {
        this.kind = 25;
        this.target = eventBusHelper;
        this.arg = new PostQueue();
    }
}
