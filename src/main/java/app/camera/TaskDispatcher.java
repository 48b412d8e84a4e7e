/*
 * Runs one of many small deferred jobs on a target object, with the job picked by the kind code
 * passed at construction, so a single Runnable type serves many callers. Each branch casts target
 * to the type its kind expects, so a mismatched pair fails with ClassCastException only when run.
 * The jobs include turning on the scan preview's torch and sending an ad win notification. Others
 * detach ad listeners, focus a view and show the keyboard, flush device-id counters through a
 * content provider, drain a message queue, and call popup or retry helpers. Kinds 15 and 16, and
 * any unknown code, share the keyboard branch.
 */
package app.camera;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.RequestManager;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qmuiteam.qmui.arch.QMUIFragment;

import deviceid.DeviceIdHelper;
import activity.ActivityRef;
import stats.IdStatsWriter;
import data.DataLoader;
import retry.RetryHandler;
import ads.KsFullVideoLoader;
import ads.KsInterstitialLoader;
import ads.KsRewardVideoLoader;
import ads.Task;
import ads.ViewCallback;
import ads.ViewTask;
import focus.FocusRegistry;
import crash.ErrorReporter;
import drag.DragLayout;
import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.a_2;
import razerdp.basepopup.e;
import queue.MessageQueueConsumer;
import queue.QueueMessage;
import ad.tasks.BiddingAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TaskDispatcher implements Runnable {
    /**
     * Codes 0 to 20 select a branch in run(); any value outside that range falls through to the
     * focus-and-keyboard branch.
     */
    public final int kind;
    /**
     * Held as Object because each kind expects a different class, which run() casts to.
     */
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraPreviewView cameraPreviewView = ((ScanCameraController) this.target).preview;
                // The torch is switched on only while the preview is running and the device
                // reports a camera flash; otherwise the job does nothing.
                if (!cameraPreviewView.isPreviewing() || !cameraPreviewView.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    return;
                }
                cameraPreviewView.flashHelper.getClass();
                CameraFlashHelper.setTorch(true, cameraPreviewView.camera);
                return;
            case 1:
                BiddingAd biddingAd = (BiddingAd) this.target;
                // The cpm is cast to int before the win notification is sent.
                biddingAd.delegate.sendWinNotification((int) biddingAd.getCpm());
                return;
            case 2:
                ((ActivityRef) this.target).activity.finish();
                return;
            case 3:
                try {
                    // A failure while loading is handed to ErrorReporter instead of leaving run(),
                    // so the thread running this job keeps going.
                    DataLoader.load((DataLoader) this.target);
                    return;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return;
                }
            case 4:
                RequestManager request = (RequestManager) this.target;
                com.bumptech.glide.c.h(request);
                return;
            case 5:
                MessageQueueConsumer messageQueueConsumer = (MessageQueueConsumer) this.target;
                // The thread it runs on is given over to the queue until it is interrupted.
                messageQueueConsumer.getClass();
                // An interrupt restores the flag and ends the loop.
                while (true) {
                    try {
                        // Messages are handled one at a time in the order remove() yields them.
                        // Any exception other than InterruptedException escapes run() and ends the
                        // loop.
                        messageQueueConsumer.handle((QueueMessage) messageQueueConsumer.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 6:
                ((Task) this.target).execute();
                return;
            case 7:
                ((ViewTask) this.target).execute();
                return;
            case 8:
                ((ViewCallback) this.target).onViewReady();
                return;
            case 9:
                // Kinds 9 to 11 follow the same pattern: detach the ad's interaction listener,
                // then drop the reference, so the ad can no longer call back into the loader. A
                // loader with no ad is left as it is.
                KsFullVideoLoader ksFullVideoLoader = (KsFullVideoLoader) this.target;
                ksFullVideoLoader.getClass();
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = ksFullVideoLoader.ad;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    ksFullVideoLoader.ad = null;
                    return;
                }
                return;
            case 10:
                KsInterstitialLoader ksInterstitialLoader = (KsInterstitialLoader) this.target;
                KsInterstitialAd ksInterstitialAd = ksInterstitialLoader.ad;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    ksInterstitialLoader.ad = null;
                    return;
                }
                return;
            case 11:
                KsRewardVideoLoader ksRewardVideoLoader = (KsRewardVideoLoader) this.target;
                KsRewardVideoAd ksRewardVideoAd = ksRewardVideoLoader.ad;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    ksRewardVideoLoader.ad = null;
                    return;
                }
                return;
            case 12:
                QMUIFragment qMUIFragment = (QMUIFragment) this.target;
                // The list in m is run only if the fragment is resumed. Each element is cast to
                // Runnable and run, and m is then set to null even when it was empty, so no
                // element runs twice. When the fragment is not resumed, m is kept untouched.
                if (qMUIFragment.isResumed()) {
                    ArrayList arrayList = qMUIFragment.m;
                    if (arrayList != null) {
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((Runnable) it.next()).run();
                            }
                        }
                        qMUIFragment.m = null;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((DragLayout) this.target).setDragState(0);
                return;
            case 14:
                ((View) this.target).invalidate();
                return;
            case 15:
            case 16:
            default:
                View view = (View) this.target;
                // A null view is ignored. A view without focus asks for it, using the touch-mode
                // request when in touch mode. The keyboard then targets whichever descendant
                // actually took focus, falling back to the view itself.
                if (view != null) {
                    if (!view.hasFocus()) {
                        HashMap hashMap = FocusRegistry.map;
                        if (view.isInTouchMode()) {
                            view.requestFocusFromTouch();
                        } else {
                            view.requestFocus();
                        }
                        View findFocus = view.findFocus();
                        if (findFocus != null) {
                            view = findFocus;
                        }
                    }
                    // If the input method service is unavailable, the keyboard request is skipped
                    // silently.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // SHOW_IMPLICIT lets the system hide the keyboard again on its own.
                        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // Nothing is written unless the twelve counters sum to a positive total. For
                // example, oaidA = 2 with the rest at 0 gives 2 > 0, so one row is written,
                // holding oaid, vaid and aaid values built from each group of four.
                if (DeviceIdHelper.oaidA + DeviceIdHelper.oaidB + DeviceIdHelper.oaidC + DeviceIdHelper.oaidD
                        + (DeviceIdHelper.vaidA + DeviceIdHelper.vaidB + DeviceIdHelper.vaidC + DeviceIdHelper.vaidD)
                        + (DeviceIdHelper.aaidA + DeviceIdHelper.aaidB + DeviceIdHelper.aaidC + DeviceIdHelper.aaidD) > 0) {
                    DeviceIdHelper deviceIdHelper = (DeviceIdHelper) this.target;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("oaid", DeviceIdHelper.buildId(deviceIdHelper, DeviceIdHelper.oaidA, DeviceIdHelper.oaidB, DeviceIdHelper.oaidC, DeviceIdHelper.oaidD));
                    contentValues.put("vaid", DeviceIdHelper.buildId(deviceIdHelper, DeviceIdHelper.vaidA, DeviceIdHelper.vaidB, DeviceIdHelper.vaidC, DeviceIdHelper.vaidD));
                    contentValues.put("aaid", DeviceIdHelper.buildId(deviceIdHelper, DeviceIdHelper.aaidA, DeviceIdHelper.aaidB, DeviceIdHelper.aaidC, DeviceIdHelper.aaidD));
                    IdStatsWriter idStatsWriter = DeviceIdHelper.writer;
                    idStatsWriter.getClass();
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // bulkInsert receives a single row and its returned count is logged.
                            // An exception is only logged, so the reset below still runs.
                            Log.d("VMS_SDK_DB", "insert:" + idStatsWriter.context.getContentResolver().bulkInsert(uri, new ContentValues[]{contentValues}));
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All counters are zeroed after the write attempt, whether it succeeded or
                    // not, so a recorded count is sent at most once.
                    DeviceIdHelper.aaidA = 0;
                    DeviceIdHelper.aaidB = 0;
                    DeviceIdHelper.aaidC = 0;
                    DeviceIdHelper.aaidD = 0;
                    DeviceIdHelper.vaidA = 0;
                    DeviceIdHelper.vaidB = 0;
                    DeviceIdHelper.vaidC = 0;
                    DeviceIdHelper.vaidD = 0;
                    DeviceIdHelper.oaidA = 0;
                    DeviceIdHelper.oaidB = 0;
                    DeviceIdHelper.oaidC = 0;
                    DeviceIdHelper.oaidD = 0;
                    return;
                }
                return;
            case 18:
                a_2 popupHelper = (a_2) this.target;
                // -8388609 equals ~0x800000, so this clears only bit 23 of g and keeps every other
                // bit.
                popupHelper.g &= -8388609;
                BasePopupWindow basePopupWindow = popupHelper.a;
                if (basePopupWindow != null) {
                    a_2.f(basePopupWindow);
                    return;
                }
                return;
            case 19:
                e popupCall = (e) this.target;
                e.g(popupCall.c, popupCall.a, popupCall.b);
                return;
            case 20:
                RetryHandler retryHandler = (RetryHandler) this.target;
                // pending is read when the job runs, not when it was created, so the retry uses
                // the latest value.
                retryHandler.retry(retryHandler.pending);
                return;
        }
    }
}
