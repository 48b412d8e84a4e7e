/*
 * Holds process-wide TRTC call state in static fields and drives the room lifecycle from it.
 * enterRoom and exitRoom launch coroutine jobs on ActivityTracker.lifecycleScope. The inRoom flag
 * they test is updated by RoomListener when the SDK reports entering or leaving. That listener
 * also fills videoUsers and relays SDK events to the listeners list kept here.
 * requestCameraPermission gates camera use behind a runtime permission request, and sendMode
 * broadcasts the camera's PreviewMode to the other phones in the room.
 */
package app.trtc;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.functions.Function0;
import app.coroutine.CoroutineBuilders;
import app.dialog.AppDialog;
import app.ui.PlayCallbackLambda;
import app.ui2.IndexedAction;
import app.util.Preconditions;

import com.hjq.permissions.XXPermissions;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.whzm.monitor.R;

import java.util.ArrayList;

import screen.PreviewMode;

/**
 * 腾讯 TRTC 视频通话 SDK 的全局管理单例
 */
public final class TrtcManager {

    public static boolean autoStart;
    public static boolean audioOn;

    public static boolean videoMuted;
    public static boolean inRoom;
    public static String logTag;
    public static TRTCCloud trtcCloud;
    public static final ArrayList listeners;
    public static final ArrayList videoUsers;

    static {
        TXDeviceManager deviceManager;
        TRTCCloud tRTCCloud = trtcCloud;
        if (tRTCCloud != null) {
            deviceManager = tRTCCloud.getDeviceManager();
        } else {
            deviceManager = null;
        }
        if (deviceManager != null) {
            deviceManager.isFrontCamera();
        }
        TRTCCloud tRTCCloud2 = trtcCloud;
        TXDeviceManager deviceManager2 = tRTCCloud2 != null ? tRTCCloud2.getDeviceManager() : null;
        if (deviceManager2 != null) {
            deviceManager2.isAutoFocusEnabled();
        }
        listeners = new ArrayList();
        videoUsers = new ArrayList();
        // logTag starts as an empty string so RoomListener's log lines never print null.
        logTag = "";
    }

    public static void enterRoom(final String userId, final Function0 onError) {
        Preconditions.requireParam(userId, "userId");
        Preconditions.requireParam(onError, "onError");
        // Already in a room: returns without entering again and without calling onError.
        if (inRoom) {
            return;
        }
        final EnterRoomAction enterRoomAction = new EnterRoomAction(userId);
        final IndexedAction indexedAction = new IndexedAction(onError, 2);
        LifecycleCoroutineScope lifecycleCoroutineScope = ActivityTracker.lifecycleScope;
        // With no lifecycle scope recorded in ActivityTracker nothing is launched, and onError is
        // not called either.
        if (lifecycleCoroutineScope != null) {
            CoroutineBuilders.launch(lifecycleCoroutineScope, null, 0, new EnterRoomJob(enterRoomAction, indexedAction, null), 3);
        }
    }

    public static void enterRoom(Function0 onError) {
        // Uses the id returned by EnterRoomAction.localCode() as the room user id.
        enterRoom(EnterRoomAction.localCode(), onError);
    }

    public static void exitRoom(final Function0 onError, final Function0 onClose) {
        Preconditions.requireParam(onError, "onError");
        Preconditions.requireParam(onClose, "onClose");
        // Each flag is cleared even when trtcCloud is null; the SDK call is made only when the
        // instance exists.
        if (audioOn) {
            audioOn = false;
            TRTCCloud cloud = trtcCloud;
            if (cloud != null) {
                cloud.stopLocalAudio();
            }
        }
        if (videoMuted) {
            videoMuted = false;
            TRTCCloud cloud = trtcCloud;
            if (cloud != null) {
                cloud.muteLocalVideo(0, true);
            }
        }
        // When in a room, leaving happens asynchronously through ExitRoomJob and onClose is not
        // invoked here; when not, onClose runs at once on the caller's thread.
        if (inRoom) {
            RoomActions onStopJob = RoomActions.stopJob;
            final IndexedAction indexedAction = new IndexedAction(onError, 3);
            LifecycleCoroutineScope lifecycleCoroutineScope = ActivityTracker.lifecycleScope;
            if (lifecycleCoroutineScope != null) {
                CoroutineBuilders.launch(lifecycleCoroutineScope, null, 0, new ExitRoomJob(onStopJob, indexedAction, null), 3);
            }
        } else {
            onClose.invoke();
        }
    }

    // Bit 1 of defaults selects the default onError, bit 2 the default onClose
    public static void exitRoomWithDefaults(Function0 onError, PlayCallbackLambda onClose, int defaults) {
        // Example: defaults 3 uses both RoomActions defaults, 1 replaces only onError, 2 replaces
        // only onClose, and 0 passes the caller's two callbacks through.
        exitRoom((defaults & 1) != 0 ? RoomActions.defaultOnError : onError, (defaults & 2) != 0 ? RoomActions.defaultOnClose : onClose);
    }

    public static void requestCameraPermission(FragmentActivity fragmentActivity, Function0 onGranted) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // When camera and microphone are both already granted the action runs immediately, with no
        // dialog and no request.
        if (XXPermissions.isGranted(fragmentActivity, permissions[0], permissions[1])) {
            onGranted.invoke();
            return;
        }
        AppDialog appDialog = new AppDialog(fragmentActivity);
        View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_top_permission_tips, null);
        TextView textView = (TextView) view.findViewById(R.id.must_permission_name_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.must_permission_desc_tv);
        textView.setText("相机、麦克风权限使用说明：");
        textView2.setText("为了保证监控画面和声音正常录制，请允许使用相机和麦克风权限。");
        // The user cannot dismiss the explanation dialog; PermissionCallback closes it once the
        // request resolves, granted or not.
        appDialog.setCancelable(false);
        appDialog.setCanceledOnTouchOutside(false);
        appDialog.setContentView(view);
        appDialog.show();
        XXPermissions.with(fragmentActivity).permission(permissions).request(new PermissionCallback(appDialog, onGranted, fragmentActivity));
    }

    /** The watching side: enters the room of the camera whose code is deviceNo. */
    public static void enter(String deviceNo, Function0 onError) {
        enterRoom(deviceNo, onError);
    }

    /** Leaves the room; onClose runs at once when not in a room, else the exit reports onExitRoom. */
    public static void exit(Function0 onClose) {
        exitRoom(RoomActions.defaultOnError, onClose);
    }

    /** Leaves the room this phone publishes in: onError on failure, onClose when not in a room. */
    public static void exitRoom(Function0 onError) {
        exitRoom(onError, RoomActions.defaultOnClose);
    }

    /** As exitRoom: onError runs if leaving fails, onClose when there was no room to leave. */
    public static void leaveRoom(Function0 onError, Function0 onClose) {
        exitRoom(onError, onClose);
    }

    public static void addTrtcListener(TRTCCloudListener listener) {
        // Plain list: adding the same listener twice makes it receive each event twice, and remove
        // drops only one occurrence.
        listeners.add(listener);
    }

    public static void removeTrtcListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    /** Tells the phones in this phone's room what its camera does now (a TRTC custom message). */
    public static void sendMode(PreviewMode mode, Function0 onSent, int defaults) {
        TRTCCloud tRTCCloud = trtcCloud;
        // Short-circuit order matters: the message is sent only with an SDK instance and while in
        // a room. Command id 1 carries the enum constant's name in the platform default charset,
        // sent reliably and in order. sent is false if any check or the SDK call fails.
        boolean sent = tRTCCloud != null && inRoom && tRTCCloud.sendCustomCmdMsg(1, mode.name().getBytes(), true, true);
        // Bit 2 of defaults suppresses onSent: defaults 0 with a non-null onSent runs it after a
        // successful send, while defaults 2 never does.
        if (sent && (defaults & 2) == 0 && onSent != null) {
            onSent.invoke();
        }
    }

    public static void notifyMode(PreviewMode mode) {
        // Fire-and-forget: defaults 2 means no callback even on success.
        sendMode(mode, null, 2);
    }
}
