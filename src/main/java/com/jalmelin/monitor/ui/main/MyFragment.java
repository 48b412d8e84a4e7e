/*
 * Shows a local camera preview through the shared TrtcManager and TRTC engine, along with
 * channel-specific controls and four click actions. The preview only starts once loadAd has set
 * previewReady, and only in onResume when camera and microphone permissions are granted. onPause
 * stops the local preview and, while streaming, sends the IDLE mode; onResume restarts it and
 * notifies STARTED. Listener registration with TrtcManager and ActivityTracker happens in initView
 * and is undone in onDestroy, which also cancels loadJob.
 */
package com.jalmelin.monitor.ui.main;

import android.Manifest;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlinx.coroutines.Job;
import app.network.DependencyProvider;
import app.ui.MyFragmentClick;
import screen.PreviewMode;
import app.ui.TrtcRoomListener;
import app.util.Preconditions;
import app.util.ViewExt;

import com.allen.library.shape.ShapeTextView;
import com.hjq.permissions.XXPermissions;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.jalmelin.monitor.databinding.FragmentMyBinding;
import com.jalmelin.monitor.ui.BaseFragment;
import com.whzm.monitor.R;

import org.koin.core.Koin;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.channel.ChannelProvider;

import org.koin.core.component.KoinComponent;

import app.trtc.ActivityTracker;
import app.trtc.PlayView;
import app.trtc.TrtcManager;
import kotlin.LazyKt;

/**
 * 我的主页
 */
public final class MyFragment extends BaseFragment<FragmentMyBinding> implements PlayView, KoinComponent {

    /**
     * Stays false until loadAd runs; until then startPreview returns without doing anything.
     */
    public boolean previewReady = false;

    /**
     * Lazily created once, with synchronized access. Its channel drives the layout below.
     */
    public final Lazy channelProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 21));

    /**
     * While true, onPause sends IDLE, onResume notifies STARTED, and a non-VIP update presses the
     * switch button.
     */
    public boolean isStreaming = false;

    /**
     * Set to false in onPause and back to true in onResume.
     */
    public boolean isResumed = true;

    /**
     * Cancelled in onDestroy when it is not null.
     */
    public Job loadJob;

    @Override
    public final void loadAd() {
        // Loading the ad only marks the preview as ready; the preview itself starts in the next
        // onResume that has permissions.
        previewReady = true;
    }

    @Override
    public final void showAd() {}

    @Override
    public final void hideAd() {}

    @Override
    public final void reloadData() {}

    @Override
    public final Koin getKoin() {
        // Supplies the Koin instance used to resolve the lazy channel provider.
        return Preconditions.koinContext();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void initView() {
        ActivityTracker.register(this);
        // cameraListener is declared further down, but field initializers run before any method,
        // so it is already set here; it is removed in onDestroy.
        TrtcManager.listeners.add(cameraListener);

        FragmentMyBinding binding = (FragmentMyBinding) getBinding();

        // 001、004 不显示 mustOffScreenTv
        boolean is001 = Preconditions.areEqual(((ChannelProvider) channelProvider.getValue()).getChannel(), "001");
        View mustOffScreenTv = binding.mustOffScreenTv;
        // Channels "001" and "004" hide the off-screen button and show a spacer in its
        // place.
        if (is001 || Preconditions.areEqual(((ChannelProvider) channelProvider.getValue()).getChannel(), "004")) {
            mustOffScreenTv.setVisibility(View.GONE);
            View viewSpace004 = binding.viewSpace004;
            viewSpace004.setVisibility(View.VISIBLE);
        }

        ShapeTextView mustRequestAny = binding.mustRequestAny;
        ViewExt.setOnClick(mustRequestAny, new MyFragmentClick(this, 0));
        ImageView mustSwitchAny = binding.mustSwitchAny;
        ViewExt.setOnClick(mustSwitchAny, new MyFragmentClick(this, 1));
        ViewExt.setOnClick(mustOffScreenTv, new MyFragmentClick(this, 2));
        AppCompatTextView mustQrcodeAny = binding.mustQrcodeAny;
        ViewExt.setOnClick(mustQrcodeAny, new MyFragmentClick(this, 3));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onDestroy() {
        ActivityTracker.unregister(this);
        TrtcManager.listeners.remove(cameraListener);
        // Copied to a local so the null check and cancel use the same reference.
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.isResumed = false;
        // Each access to TrtcManager.trtcCloud is null-checked, so pausing before the engine
        // exists does nothing to it.
        TRTCCloud trtcCloud = TrtcManager.trtcCloud;
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
        }

        if (isStreaming) {
            // Sent only while streaming, after the preview has stopped.
            TrtcManager.sendMode(PreviewMode.IDLE, null, 2);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;

        Context context = requireContext();
        // Both the camera and the record-audio permission must be granted.
        boolean isGranted = XXPermissions.isGranted(context, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        // 有摄像头和录音权限的时候
        if (isGranted) {
            ((FragmentMyBinding) getBinding()).mustPermissionAny.setVisibility(View.GONE);
            View contentView = getBinding().getRoot().findViewById(R.id.cl_content);
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            startPreview();

            if (isStreaming) {
                TrtcManager.notifyMode(PreviewMode.STARTED);
            }
            // Without both permissions nothing changes here: the permission panel and content keep
            // their previous visibility and no preview starts.
            return;
        }
    }

    @Override
    public final void updateVipVisibility(boolean isVip) {
        // Only a non-VIP update during streaming has an effect.
        if (!isStreaming) {
            return;
        }
        if (isVip) {
            return;
        }
        ((FragmentMyBinding) getBinding()).mustSwitchAny.performClick();
    }

    public final TrtcRoomListener cameraListener = new TrtcRoomListener(this, 0);

    public final void startPreview() {
        // Returns early until loadAd has set previewReady.
        if (!previewReady) {
            return;
        }

        LinearLayout mustPermissionAny = ((FragmentMyBinding) getBinding()).mustPermissionAny;
        ViewExt.gone(mustPermissionAny);

        TXCloudVideoView textureView = ((FragmentMyBinding) getBinding()).mustTxCloudVideoView;
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        // Render parameters are set before the preview starts so they apply to the first frames.
        renderParams.fillMode = 0;
        renderParams.mirrorType = 0;
        TRTCCloud trtcCloud2 = TrtcManager.trtcCloud;
        if (trtcCloud2 != null) {
            trtcCloud2.setLocalRenderParams(renderParams);
        }
        TRTCCloud trtcCloud3 = TrtcManager.trtcCloud;
        if (trtcCloud3 != null) {
            trtcCloud3.startLocalPreview(false, textureView);
        }
        TRTCCloud trtcCloud4 = TrtcManager.trtcCloud;
        if (trtcCloud4 != null) {
            // The preview keeps rendering locally, and the local video is muted right after the
            // preview starts.
            trtcCloud4.muteLocalVideo(0, true);
        }
        View contentView = getBinding().getRoot().findViewById(R.id.cl_content);
        if (contentView != null) {
            ViewExt.visible(contentView);
        }
    }
}
