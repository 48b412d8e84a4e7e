// Stand-in for TRTC's com.tencent.trtc.TRTCCloud (LiteAVSDK_TRTC: its native code cannot load
// here). No video or audio is captured, sent or rendered. Rooms live in this process: entering
// calls back onEnterRoom; a user whose camera is published (in the room, local preview on, local
// video not muted) is reported to the others in the same room by onUserVideoAvailable; starting a
// remote view of such a user calls back onFirstVideoFrame; leaving calls back onExitRoom. All
// callbacks arrive on the main looper, posted, as the SDK's do.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static final Map<String, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud shared;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudListener listener;
    private String room;
    private String userId;
    private boolean previewing;
    private boolean videoMuted;
    private boolean published;
    private int seq;

    /**
     * The context is unused here, while the SDK sets up its single instance with it.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCloud();
        }
        return shared;
    }

    /** A second, independent instance: another phone in the same process (tests). */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        String key = params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId : String.valueOf(params.roomId);
        List<TRTCCloud> others;
        synchronized (ROOMS) {
            if (room != null) {
                return;
            }
            room = key;
            userId = params.userId;
            others = new ArrayList<>(members(key));
            members(key).add(this);
        }
        post(() -> {
            if (listener != null) {
                // Always reports 1 here; the SDK passes the milliseconds entering took, or a
                // negative error code.
                listener.onEnterRoom(1);
            }
        });
        for (TRTCCloud other : others) {
            if (other.published) {
                String id = other.userId;
                post(() -> {
                    if (listener != null) {
                        listener.onUserVideoAvailable(id, true);
                    }
                });
            }
        }
        updatePublished();
    }

    public void exitRoom() {
        synchronized (ROOMS) {
            if (room == null) {
                return;
            }
        }
        boolean wasPublished = published;
        published = false;
        if (wasPublished) {
            tellOthers(false);
        }
        synchronized (ROOMS) {
            members(room).remove(this);
            room = null;
        }
        post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    /**
     * The camera flag and view are ignored: only the published state changes, where the SDK opens
     * that camera and renders into the view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        previewing = true;
        updatePublished();
    }

    public void stopLocalPreview() {
        previewing = false;
        updatePublished();
    }

    /**
     * An empty body here, where the SDK applies the rotation, fill mode and mirroring to the local
     * picture.
     */
    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {}

    public void muteLocalVideo(int streamType, boolean mute) {
        videoMuted = mute;
        updatePublished();
    }

    public void startLocalAudio(int quality) {}

    public void stopLocalAudio() {}

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        TRTCCloud publisher = find(userId);
        if (publisher != null && publisher.published) {
            post(() -> {
                if (listener != null) {
                    // Always a 640 by 480 size here, where the SDK reports the first frame's real
                    // width and height.
                    listener.onFirstVideoFrame(userId, streamType, 640, 480);
                }
            });
        }
    }

    public void stopAllRemoteView() {}

    public void muteRemoteAudio(String userId, boolean mute) {}

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (room == null) {
            return false;
        }
        int n = ++seq;
        for (TRTCCloud other : others()) {
            String id = userId;
            other.post(() -> {
                if (other.listener != null) {
                    other.listener.onRecvCustomCmdMsg(id, cmdID, n, data);
                }
            });
        }
        return true;
    }

    private void updatePublished() {
        boolean now = room != null && previewing && !videoMuted;
        if (now != published) {
            published = now;
            tellOthers(now);
        }
    }

    private void tellOthers(boolean available) {
        String id = userId;
        for (TRTCCloud other : others()) {
            other.post(() -> {
                if (other.listener != null) {
                    other.listener.onUserVideoAvailable(id, available);
                }
            });
        }
    }

    private List<TRTCCloud> others() {
        synchronized (ROOMS) {
            List<TRTCCloud> list = room == null ? new ArrayList<>() : new ArrayList<>(members(room));
            list.remove(this);
            return list;
        }
    }

    private TRTCCloud find(String id) {
        for (TRTCCloud other : others()) {
            if (other.userId != null && other.userId.equals(id)) {
                return other;
            }
        }
        return null;
    }

    private static List<TRTCCloud> members(String key) {
        List<TRTCCloud> list = ROOMS.get(key);
        if (list == null) {
            list = new ArrayList<>();
            ROOMS.put(key, list);
        }
        return list;
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
