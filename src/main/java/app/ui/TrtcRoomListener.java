/*
 * Routes TRTC room callbacks to one of two owners chosen by kind. Kind 0 drives MyFragment's
 * online switch, status colors and clock; other kinds drive PlayActivity's connection, first-frame
 * and remote-view handling. Each callback switches on kind and casts owner, so owner has to match
 * the kind it was built with. onError, onFirstVideoFrame and onUserVideoAvailable pass any kind
 * other than 1 to the TRTCCloudListener default. State is shared through fields on the owner and
 * static fields in TrtcManager.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.effects.ViewEffects;
import app.trtc.TrtcManager;
import app.util.AppUtils;
import app.util.Preconditions;

import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.jalmelin.monitor.databinding.ActivityPlayBinding;
import com.jalmelin.monitor.databinding.FragmentMyBinding;
import com.jalmelin.monitor.ui.main.MyFragment;
import com.jalmelin.monitor.ui.main.PlayActivity;
import com.whzm.monitor.R;

public final class TrtcRoomListener extends TRTCCloudListener {
    // kind 0 serves a MyFragment, kind 1 a PlayActivity
    public final int kind;
    /**
     * Cast to MyFragment or PlayActivity in each callback according to kind; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public TrtcRoomListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onError(int i, String str, Bundle bundle) {
        // Only kind 1 reacts: it shows a toast and leaves the screen through onBackPressed. Every
        // other kind keeps the default handling.
        switch (this.kind) {
            case 1:
                PlayActivity playActivity = (PlayActivity) this.owner;
                AppUtils.showToast(playActivity, "连接失败");
                playActivity.onBackPressed();
                return;
            default:
                super.onError(i, str, bundle);
                return;
        }
    }

    @Override
    public final void onEnterRoom(long j) {
        switch (this.kind) {
            // Kind 0 treats entering the room as going online: it updates the switch, tints the
            // device row, shows and animates the clock, restarts the clock job and turns on local
            // media.
            case 0:
                Log.e("TRTC-app", "onEnterRoom[1] -> ");
                MyFragment myFragment = (MyFragment) this.owner;
                // isStreaming is set first, so the setSelected call that follows reads true.
                myFragment.isStreaming = true;
                ((FragmentMyBinding) myFragment.getBinding()).mustSwitchTv.setSelected(myFragment.isStreaming);
                ((FragmentMyBinding) myFragment.getBinding()).mustSwitchTv.setText("设备在线");
                ((FragmentMyBinding) myFragment.getBinding()).mustSwitchTv.setSelected(true);
                // The background is a translucent green with alpha 0x33. If parsing fails it falls
                // back to opaque black.
                LinearLayout linearLayout = (LinearLayout) ((FragmentMyBinding) myFragment.getBinding()).getRoot().findViewById(R.id.ll_device_type);
                if (linearLayout != null) {
                    try {
                        linearLayout.setBackgroundColor(Color.parseColor("#3300bc57"));
                    } catch (Exception unused) {
                        linearLayout.setBackgroundColor(Color.BLACK);
                    }
                }
                TextView textView2 = (TextView) ((FragmentMyBinding) myFragment.getBinding()).getRoot().findViewById(R.id.tv_time);
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                    ViewEffects.animate(textView2);
                }
                // The job already stored in loadJob is cancelled before a new ClockCoroutine job
                // replaces it, so repeated entries keep at most one job from this path running.
                Job coroutineJob = myFragment.loadJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                // The job belongs to the fragment's lifecycle scope, so it is also cancelled when
                // that lifecycle is destroyed.
                myFragment.loadJob = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(myFragment), null, 0, new ClockCoroutine(myFragment, null), 3);
                // The static flags in TrtcManager are updated even when trtcCloud is null; only
                // the SDK calls are skipped.
                TrtcManager.videoMuted = true;
                TRTCCloud tRTCCloud = TrtcManager.trtcCloud;
                if (tRTCCloud != null) {
                    tRTCCloud.muteLocalVideo(0, false);
                }
                TrtcManager.audioOn = true;
                TRTCCloud tRTCCloud2 = TrtcManager.trtcCloud;
                if (tRTCCloud2 != null) {
                    tRTCCloud2.startLocalAudio(1);
                    return;
                }
                return;
            default:
                // Any kind other than 0 arrives here and is treated as a PlayActivity: it records
                // roomEntered and starts PlayStartCoroutine.
                PlayActivity playActivity = (PlayActivity) this.owner;
                AppUtils.showToast(playActivity, "初始化成功");
                playActivity.roomEntered = true;
                // This runs on Dispatchers.IO rather than on the lifecycle
                // scope's default dispatcher.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(playActivity), Dispatchers.getIO(), 0, new PlayStartCoroutine(playActivity, null), 2);
                return;
        }
    }

    @Override
    public final void onExitRoom(int i) {
        switch (this.kind) {
            // Kind 0 undoes onEnterRoom: the switch goes offline, the row gets a red tint, and the
            // clock is hidden and its job cancelled.
            case 0:
                MyFragment myFragment = (MyFragment) this.owner;
                myFragment.isStreaming = false;
                ((FragmentMyBinding) myFragment.getBinding()).mustSwitchTv.setSelected(myFragment.isStreaming);
                ((FragmentMyBinding) myFragment.getBinding()).mustSwitchTv.setText("设备离线");
                ((FragmentMyBinding) myFragment.getBinding()).mustSwitchTv.setSelected(false);
                LinearLayout linearLayout = (LinearLayout) ((FragmentMyBinding) myFragment.getBinding()).getRoot().findViewById(R.id.ll_device_type);
                if (linearLayout != null) {
                    try {
                        linearLayout.setBackgroundColor(Color.parseColor("#33ff0e0e"));
                    } catch (Exception unused) {
                        linearLayout.setBackgroundColor(Color.BLACK);
                    }
                }
                TextView textView2 = (TextView) ((FragmentMyBinding) myFragment.getBinding()).getRoot().findViewById(R.id.tv_time);
                if (textView2 != null) {
                    // INVISIBLE keeps tv_time's space in the layout, whereas GONE would remove it.
                    textView2.setVisibility(View.INVISIBLE);
                }
                Job coroutineJob = myFragment.loadJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                // startPreview is called only while the fragment is resumed; otherwise leaving the
                // room leaves the preview off.
                if (myFragment.isResumed) {
                    myFragment.startPreview();
                    return;
                }
                return;
            default:
                PlayActivity playActivity = (PlayActivity) this.owner;
                // A PlayActivity closes on exit only in auto-play mode; otherwise it stays open.
                if (playActivity.isAutoPlay) {
                    playActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFirstVideoFrame(String str, int i, int i2, int i3) {
        switch (this.kind) {
            case 1:
                // Only a non-null user id counts. It marks firstFrameReceived and hides the
                // tv_state label if that label is present.
                if (str != null) {
                    PlayActivity playActivity = (PlayActivity) this.owner;
                    playActivity.firstFrameReceived = true;
                    View findViewById = ((ActivityPlayBinding) playActivity.getViewBinding()).getRoot().findViewById(R.id.tv_state);
                    if (findViewById != null) {
                        findViewById.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onFirstVideoFrame(str, i, i2, i3);
                return;
        }
    }

    @Override
    public final void onUserVideoAvailable(String str, boolean z) {
        switch (this.kind) {
            case 1:
                // A null id becomes "" before the comparison. Only events whose id equals the
                // current deviceBean's device number are acted on, and a null deviceBean is
                // compared as null.
                if (str == null) {
                    str = "";
                }
                PlayActivity playActivity = (PlayActivity) this.owner;
                DeviceBean deviceBean = playActivity.deviceBean;
                if (Preconditions.areEqual(str, deviceBean != null ? deviceBean.getDevice_no() : null)) {
                    // When that device's video becomes available it is drawn into
                    // mustTxCloudVideoView. When the video goes away, the activity shows a toast
                    // and backs out.
                    if (z) {
                        TRTCCloud tRTCCloud = TrtcManager.trtcCloud;
                        TXCloudVideoView tXCloudVideoView = ((ActivityPlayBinding) playActivity.getViewBinding()).mustTxCloudVideoView;
                        Preconditions.checkNotNull(tXCloudVideoView, "mustTxCloudVideoView");
                        if (str == null) {
                            str = "";
                        }
                        TRTCCloud tRTCCloud2 = TrtcManager.trtcCloud;
                        if (tRTCCloud2 != null) {
                            tRTCCloud2.startRemoteView(str, 0, tXCloudVideoView);
                            return;
                        }
                        return;
                    }
                    AppUtils.showToast(playActivity, "连接已断开");
                    playActivity.onBackPressed();
                    return;
                }
                return;
            default:
                super.onUserVideoAvailable(str, z);
                return;
        }
    }
}
