/*
 * One Runnable carries thirteen unrelated jobs, chosen by kind. Kinds 0 to 2 load reward, splash
 * and interstitial ads, then call StatusReporter. Kind 3 hands off to PayTask, kind 4 shows a
 * modal warning dialog, kind 5 downloads a zip into a record's directory, and kind 6 starts an
 * activity and signals failure to a waiting thread. Kind 7 upward runs the six ks loaders, then
 * ClassLogger. What owner, payload and context hold depends wholly on kind, so a wrong argument
 * shows up as a ClassCastException inside run().
 */
package ad.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import app.ad.DownloadInfo;
import app.util.PayLogger;
import data.DataLoader;
import dialog.DialogClickListener;
import dialog.DialogKeyListener;
import download.DownloadRecord;
import ks.ClassLogger;
import ks.KsAdLoader;
import ks.KsDrawAdLoader;
import ks.KsFeedAdLoader;
import ks.KsInterstitialLoader2;
import ks.KsRewardLoader;
import ks.KsSplashLoader;
import launch.ActivityLaunchHolder;
import payment.PayCallback;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;
import kotlin.io.FilesKt;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * Usually a Context, but kind 3 reads it as a String and kind 6 uses it only as a monitor
     * object for synchronized and notify.
     */
    public final Object context;

    /**
     * This constructor types context as Context, so kinds 3 and 6, whose context is not a Context,
     * must use the Object-typed constructor below.
     */
    public DispatchRunnable(Object owner, Context context, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    public DispatchRunnable(int kind, Object owner, Object payload, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final void run() {
        // Every case returns. Default takes any unlisted kind, including negative values and
        // values above 11, and runs the ks splash loader.
        switch (kind) {
            case 0:
                RewardAdLoader rewardAdLoader = (RewardAdLoader) owner;
                MediationAdSlotValueSet mediationAdSlotValueSet = (MediationAdSlotValueSet) payload;
                Context applicationContext = (Context) context;
                rewardAdLoader.load(mediationAdSlotValueSet, applicationContext);
                // The report runs only after load returns normally; if load throws, nothing is
                // reported and the exception leaves run().
                StatusReporter.report(applicationContext, DispatchRunnable.class.getName());
                return;
            case 1:
                SplashAdLoader splashAdLoader = (SplashAdLoader) owner;
                Context splashContext = (Context) this.context;
                // Both the loader and the report get the application context taken from the
                // supplied one, not the supplied context itself.
                Context applicationContext2 = splashContext.getApplicationContext();
                MediationAdSlotValueSet valueSet = (MediationAdSlotValueSet) this.payload;
                HashMap hashMap = SplashAdLoader.cache;
                splashAdLoader.load(applicationContext2, valueSet);
                String name = DispatchRunnable.class.getName();
                StatusReporter.report(splashContext.getApplicationContext(), name);
                return;
            case 2:
                InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) owner;
                Context context2 = (Context) this.context;
                MediationAdSlotValueSet mediationAdSlotValueSet2 = (MediationAdSlotValueSet) this.payload;
                HashMap hashMap2 = InterstitialAdLoader.cache;
                interstitialAdLoader.load(context2, mediationAdSlotValueSet2);
                StatusReporter.report(context2, DispatchRunnable.class.getName());
                return;
            case 3:
                // Here context carries a String and owner the PayTask instance; all three go
                // straight to PayTask.a.
                PayTask.a((PayTask) owner, (PayCallback) payload, (String) context);
                return;
            case 4:
                // The dialog is built on the Activity in payload, and its click listener is given
                // this runnable.
                final Activity ctx = (Activity) payload;
                DialogClickListener listener = new DialogClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                TextUtils.isEmpty(null);
                // With this fixed label the check always passes, so the negative button is always
                // added.
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog alertDialog = builder.create();
                // The dialog cannot be closed by touching outside it, and key events go to
                // DialogKeyListener.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setOnKeyListener(new DialogKeyListener());
                // Any Throwable from show() is caught here, so a dialog that fails to display
                // never propagates out of run().
                try {
                    alertDialog.show();
                } catch (Throwable throwable) {
                    com.bumptech.glide.e.f("mspl", "showDialog ");
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    throwable.printStackTrace(pw);
                    sw.toString();
                }
                return;
            case 5:
                DownloadRecord dr = (DownloadRecord) owner;
                // An existing directory is deleted recursively and then recreated, so each
                // download starts empty. mkdir creates only the last path element, so the parent
                // must already exist.
                File dir = new File(dr.dirPath);
                if (dir.exists()) {
                    FilesKt.deleteRecursively(new File(dr.dirPath));
                }
                dir.mkdir();
                DownloadInfo info = (DownloadInfo) payload;
                String urlPath = info.url;
                // For a dirPath of /sdcard/x, the data is written to /sdcard/x/downloading.zip.
                String savePath = dr.dirPath + "/downloading.zip";
                DataLoader loader = (DataLoader) context;

                try {
                    java.net.HttpURLConnection httpURLConnection = (java.net.HttpURLConnection) new java.net.URL(urlPath).openConnection();
                    httpURLConnection.connect();
                    int respCode = httpURLConnection.getResponseCode();
                    // Any status but 200, for example 206 or 404, becomes an IOException that the
                    // catch below handles.
                    if (respCode != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("Server returned HTTP " + httpURLConnection.getResponseCode());
                    }
                    httpURLConnection.getContentLength();
                    File file = new File(savePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    // Try-with-resources closes both streams even if copying fails.
                    // onDownloadFinished runs inside that block, so the output stream is still
                    // open when it is called.
                    try (InputStream is2 = httpURLConnection.getInputStream();
                         java.io.FileOutputStream fos = new java.io.FileOutputStream(file);) {
                        // Copies in 4096-byte chunks until read returns -1 at end of stream,
                        // writing only the bytes actually read.
                        byte[] buf = new byte[4096];
                        int read;
                        while ((read = is2.read(buf)) != -1) {
                            fos.write(buf, 0, read);
                        }
                        loader.onDownloadFinished();
                    }
                } catch (Throwable th) {
                    // On any failure, including a non-200 status, the loader's record has
                    // downloading reset to false; this branch leaves that flag alone on success.
                    loader.getClass();
                    com.bumptech.glide.e.k(th);
                    ((DownloadRecord) loader.record).downloading = false;
                }
                return;
            case 6:
                ActivityLaunchHolder lh = (ActivityLaunchHolder) this.owner;
                try {
                    Intent intent = (Intent) this.payload;
                    // Prefers the holder's activity. Without one, it logs a warning and falls back
                    // to the session's context. If both are null, nothing is started and no waiter
                    // is notified here.
                    if (lh.activity != null) {
                        lh.activity.startActivity(intent);
                    } else {
                        PayLogger.INSTANCE.logWarning(lh.session, "biz", "ErrActNull2", "");
                        if (lh.session.context != null) {
                            lh.session.context.startActivity(intent);
                        }
                    }
                } catch (Throwable throwable2) {
                    PayLogger.INSTANCE.logError(lh.session, "biz", "ErrActEx2", throwable2);
                    com.bumptech.glide.e.j(lh.activity, lh.session, "startActivityEx");
                    // Report the failure to the thread waiting on the context
                    synchronized (this.context) {
                        // result is set while holding the monitor, before notify(), so a thread
                        // woken from wait() on the same object sees scheme_failed. notify() wakes
                        // only one waiting thread.
                        try {
                            ((ActivityLaunchHolder) this.owner).result = "scheme_failed";
                            this.context.notify();
                        } catch (Throwable throwable3) {
                            PayLogger.INSTANCE.logError(((ActivityLaunchHolder) this.owner).session, "biz", "BSAResultEx", throwable3);
                        }
                    }
                }
                return;
            case 7:
                // Kinds 7 and 8 pass the application context into load; kinds 9 and 10 load from
                // the payload alone and log with context as given; kind 11 and the default log
                // with the application context.
                KsAdLoader ksAdLoader = (KsAdLoader) owner;
                Context applicationContext3 = (Context) context;
                ksAdLoader.load(applicationContext3.getApplicationContext(), (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                String name2 = DispatchRunnable.class.getName();
                ClassLogger.log(applicationContext3.getApplicationContext(), name2);
                return;

            case 8:
                KsFeedAdLoader ksFeedAdLoader = (KsFeedAdLoader) owner;
                Context context3 = (Context) context;
                ksFeedAdLoader.load(context3.getApplicationContext(), (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                String name3 = DispatchRunnable.class.getName();
                ClassLogger.log(context3.getApplicationContext(), name3);
                return;

            case 9:
                KsDrawAdLoader ksDrawAdLoader = (KsDrawAdLoader) owner;
                ksDrawAdLoader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                String name4 = DispatchRunnable.class.getName();
                // Unlike kinds 7 and 8, the logger gets the context exactly as supplied, not its
                // application context.
                ClassLogger.log((Context) context, name4);
                return;

            case 10:
                KsInterstitialLoader2 ksInterstitialLoader2 = (KsInterstitialLoader2) owner;
                ksInterstitialLoader2.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                String name5 = DispatchRunnable.class.getName();
                ClassLogger.log((Context) context, name5);
                return;

            case 11:
                KsRewardLoader ksRewardLoader = (KsRewardLoader) owner;
                ksRewardLoader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                String name6 = DispatchRunnable.class.getName();
                ClassLogger.log(((Context) context).getApplicationContext(), name6);
                return;

            default:
                // Reached for every kind not matched above, so an unexpected kind is treated as a
                // ks splash load and fails with a cast error if owner is not a KsSplashLoader.
                KsSplashLoader ksSplashLoader = (KsSplashLoader) owner;
                ksSplashLoader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                String name7 = DispatchRunnable.class.getName();
                ClassLogger.log(((Context) context).getApplicationContext(), name7);
                return;
        }
    }
}
