/*
 * Scans QR codes from the camera or from a picked gallery image and accepts only content of the
 * form "whzmmonitor:<code>". initView wires the buttons, shows a tips dialog and requests the
 * camera permission. onResume starts the scanner view only once that permission is granted, and
 * onStop and onDestroy stop it. Decoded text reaches onScanQRCodeSuccess because this activity is
 * the scanner view's delegate. A valid code launches ScanResultCoroutine, while a rejected one
 * shows a toast and posts a delayed ScanRestartRunnable. openGallery switches the torch off and
 * opens an image picker, and onActivityResult turns the picked URI into a file path and decodes it
 * on a background thread.
 */
package com.jalmelin.monitor.ui.main;

import android.content.pm.PackageManager;

import android.Manifest;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hjq.permissions.XXPermissions;
import com.jalmelin.monitor.databinding.ActivityScanBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import uicallbacks.PayClickLambda;

import screens.ActivityCompanion;
import app.ui.ScanActivityAction;
import app.ui.ScanActivityClickListener;
import app.ui.ScanPermissionCallback;
import app.ui.ScanResultCoroutine;
import app.ui.ScanRestartRunnable;
import app.ui.ActivityViewModelInitializer;

import kotlin.text.StringsKt;

import app.coroutine.CoroutineBuilders;

import app.camera.CameraFlashHelper;
import app.camera.CameraPreviewView;
import app.camera.DecodeQRCodeTask;
import app.camera.ScanCallback;
import app.camera.ScanCameraController;

import app.util.AppUtils;
import app.util.Preconditions;
import app.util.ViewExt;

import app.dialog.AppDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ScanActivity extends BaseActivity<ActivityScanBinding> implements ScanCallback {
    public static final ActivityCompanion Companion = new ActivityCompanion(8, 0);
    /**
     * Torch state that goes with the flash button's selected state; openGallery resets both to
     * off.
     */
    public boolean flashOn;
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, 4));

    public static final void start(Context context) {
        // Delegates to the shared companion, which owns how this screen is launched.
        Companion.start(context);
    }

    /**
     * The torch is switched off only when the preview is running and the device reports a camera
     * flash. The flag and the button are reset in every case, so the screen shows the flash as off
     * when the picker returns.
     */
    public static final void openGallery(ScanActivity scanActivity) {
        CameraPreviewView previewView = ((ActivityScanBinding) scanActivity.getBinding()).zxingView.preview;
        if (previewView.isPreviewing() && previewView.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            CameraFlashHelper.setTorch(false, previewView.camera);
        }
        scanActivity.flashOn = false;
        ((ActivityScanBinding) scanActivity.getBinding()).flashButton.setSelected(false);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // 101: image picked from the gallery, handled in onActivityResult
        scanActivity.startActivityForResult(intent, 101);
    }

    /**
     * Shows the toast, then posts ScanRestartRunnable with 1 on the scanner view after 3000 ms.
     */
    public static final void showInvalidCode(ScanActivity scanActivity) {
        // Every rejected scan in onScanQRCodeSuccess ends here, except a scan of this device's own
        // code.
        AppUtils.showToast(scanActivity, "请选择有效二维码图片！");
        ActivityScanBinding activityScanBinding = (ActivityScanBinding) scanActivity.getBinding();
        activityScanBinding.zxingView.postDelayed(new ScanRestartRunnable(scanActivity, 1), 3000L);
    }

    /**
     * Trace for "whzmmonitor:AB12": the split gives ["whzmmonitor", "AB12"], the prefix matches
     * and code is "AB12". Null content becomes "" and is rejected at once. "whzmmonitor:a:b" uses
     * only "a", and the parts after it are ignored.
     */
    public final void onScanQRCodeSuccess(String str) {
        String message = "onScanQRCodeSuccess -> " + str;
        Log.e(simpleName, message);
        String content = str == null ? "" : str;
        if (content.length() == 0) {
            showInvalidCode(this);
            return;
        }
        // Expected content: "whzmmonitor:<device code>"
        List<String> parts = StringsKt.split(content, new String[]{":"}, false, 0);
        // Content without any colon splits into a single part and is rejected.
        if (parts.size() <= 1) {
            showInvalidCode(this);
            return;
        }
        // The part before the first colon must equal the expected prefix exactly.
        if (!Preconditions.isEqual(parts.get(0), "whzmmonitor")) {
            showInvalidCode(this);
            return;
        }
        String code = parts.get(1);
        // This device's own code is refused with its own message. This path posts ScanRestartRunnable
        // with 0 rather than 1.
        if (Preconditions.isEqual(code, app.trtc.EnterRoomAction.localCode())) {
            AppUtils.showToast(this, "添加失败！请勿添加本机二维码");
            ((ActivityScanBinding) getBinding()).zxingView.postDelayed(new ScanRestartRunnable(this, 0), 3000L);
            return;
        }
        // Kotlin's split keeps trailing empty parts, so "whzmmonitor:" yields an empty code here
        // and falls through to showInvalidCode.
        if (code.length() > 0) {
            // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
            // destroyed.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ScanResultCoroutine(this, code, null), 3);
            return;
        }
        showInvalidCode(this);
    }

    @Override
    public final void afterCreate() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        // Back and flash buttons use debounced clicks, so rapid repeated taps are dropped.
        final ActivityScanBinding activityScanBinding = (ActivityScanBinding) getBinding();
        ImageView imageView = activityScanBinding.backButton;
        ViewExt.setOnDebouncedClick(imageView, new ScanActivityClickListener(this, 0));
        ImageView imageView2 = activityScanBinding.flashButton;
        ViewExt.setOnDebouncedClick(imageView2, new PayClickLambda(5, this, activityScanBinding));
        // Makes the scanner view report decoded text back to this activity's onScanQRCodeSuccess.
        activityScanBinding.zxingView.setDelegate(this);
        // The album and help views are looked up by id and null-checked, because findViewById
        // returns null when the layout has no such view.
        View findViewById = activityScanBinding.getRoot().findViewById(R.id.must_album_any);
        if (findViewById != null) {
            ViewExt.setOnDebouncedClick(findViewById, new ScanActivityClickListener(this, 1));
        }
        View findViewById2 = activityScanBinding.getRoot().findViewById(R.id.must_help_any);
        if (findViewById2 != null) {
            ViewExt.setOnDebouncedClick(findViewById2, new ScanActivityClickListener(this, 2));
        }
        // Both actions go to ScanPermissionCallback together with the dialog, and the callback
        // decides which one runs.
        ScanActivityAction primaryAction = new ScanActivityAction(this, 1);
        ScanActivityAction fallbackAction = new ScanActivityAction(this, 2);
        // Tips dialog shown at the top while the camera permission is requested
        AppDialog tipsDialog = new AppDialog(this);
        View tipsView = LayoutInflater.from(this).inflate(R.layout.dialog_top_permission_tips, null);
        TextView nameView = (TextView) tipsView.findViewById(R.id.must_permission_name_tv);
        TextView descView = (TextView) tipsView.findViewById(R.id.must_permission_desc_tv);
        nameView.setText("相机权限使用说明：");
        descView.setText("获取相机权限是为了实现扫码功能");
        // Back presses and outside touches cannot close the dialog; only code holding it, such as
        // the callback it is passed to, can close it.
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setContentView(tipsView);
        // The dialog is shown before the permission request starts, so the explanation is on
        // screen while the system prompt appears.
        tipsDialog.show();
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new ScanPermissionCallback(tipsDialog, primaryAction, fallbackAction, this, 0));
    }

    @Override
    public final boolean useDarkStatusBarFont() {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for the gallery request code are handled, and only when the user actually
        // picked something.
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            String str = null;
            if (data != null) {
                if (DocumentsContract.isDocumentUri(this, data)) {
                    String documentId = DocumentsContract.getDocumentId(data);
                    if (Preconditions.isEqual("com.android.providers.media.documents", data.getAuthority())) {
                        // A media document id such as "image:42" splits into ["image", "42"],
                        // giving the selection "_id=42" against the external images table.
                        String[] strArr = (String[]) StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]);
                        String selection = "_id=" + strArr[1];
                        Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        str = AppUtils.getDataColumn(this, EXTERNAL_CONTENT_URI, selection);
                    } else if (Preconditions.isEqual("com.android.providers.downloads.documents", data.getAuthority())) {
                        // A "raw:" id carries the file's path; others, such as "msf:42" or "42",
                        // end in the download's number.
                        if (documentId.startsWith("raw:")) {
                            str = documentId.substring(4);
                        } else {
                            Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                            // lastIndexOf(':') + 1 is 4 for "msf:42" and 0 for "42", so both cases
                            // parse to 42.
                            Uri contentUri = ContentUris.withAppendedId(downloadsUri, Long.parseLong(documentId.substring(documentId.lastIndexOf(':') + 1)));
                            str = AppUtils.getDataColumn(this, contentUri, null);
                        }
                    }
                } else if (Preconditions.isEqual("content", data.getScheme())) {
                    str = AppUtils.getDataColumn(this, data, null);
                } else if (Preconditions.isEqual("file", data.getScheme())) {
                    str = data.getPath();
                }
            }
            ScanCameraController zxingView = ((ActivityScanBinding) getBinding()).zxingView;
            DecodeQRCodeTask decodeTask = new DecodeQRCodeTask();
            // The task runs even when no path was resolved, in which case imagePath is null.
            decodeTask.imagePath = str;
            // A weak reference lets the scanner view be collected while the decode is still
            // running.
            decodeTask.viewRef = new WeakReference<>(zxingView);
            decodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            zxingView.decodeTask = decodeTask;
        }
    }

    @Override
    public final void onDestroy() {
        // The camera is stopped and the delegate is cleared before super.onDestroy, so the view no
        // longer calls back into this activity.
        ScanCameraController zxingView = ((ActivityScanBinding) getBinding()).zxingView;
        zxingView.stop();
        zxingView.delegate = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            ((ActivityScanBinding) getBinding()).zxingView.start();
        }
    }

    @Override
    public final void onStop() {
        ((ActivityScanBinding) getBinding()).zxingView.stop();
        super.onStop();
    }
}
