/*
 * Receives TRTC SDK events. With kind 0 it keeps TrtcManager's shared room state current, relays
 * each event to every listener registered through TrtcManager.addTrtcListener, then writes a log
 * line. Any other kind only forwards to the base listener, and for video availability does nothing
 * at all. Listeners must not add or remove listeners from inside these callbacks, because the
 * shared list is iterated directly while relaying.
 */
package app.trtc;

import android.os.Bundle;
import android.util.Log;

import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class RoomListener extends TRTCCloudListener {
    /**
     * Selects the behaviour: 0 is the relaying dispatcher, and every other value falls through to
     * the default branches.
     */
    public final int kind;

    public RoomListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onEnterRoom(long j) {
        switch (this.kind) {
            case 0:
                super.onEnterRoom(j);
                // inRoom is set before relaying so listeners already see the room as entered;
                // TrtcManager.enterRoom and exitRoom both test this flag.
                TrtcManager.inRoom = true;
                Iterator it = TrtcManager.listeners.iterator();
                while (it.hasNext()) {
                    ((TRTCCloudListener) it.next()).onEnterRoom(j);
                }
                Log.e("TRTC-xgx", "onEnterRoom -> " + TrtcManager.logTag);
                return;
            default:
                super.onEnterRoom(j);
                return;
        }
    }

    @Override
    public final void onError(int i, String str, Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onError(i, str, bundle);
                Iterator it = TrtcManager.listeners.iterator();
                while (it.hasNext()) {
                    ((TRTCCloudListener) it.next()).onError(i, str, bundle);
                }
                // Errors change no shared state; they are only relayed and logged with their code
                // and message.
                Log.e("TRTC-xgx", "onError -> " + i + " " + str);
                return;
            default:
                super.onError(i, str, bundle);
                return;
        }
    }

    @Override
    public final void onExitRoom(int i) {
        switch (this.kind) {
            case 0:
                super.onExitRoom(i);
                TrtcManager.inRoom = false;
                // Remote video users are forgotten on exit so a later room does not start with
                // stale entries.
                TrtcManager.videoUsers.clear();
                Iterator it = TrtcManager.listeners.iterator();
                while (it.hasNext()) {
                    ((TRTCCloudListener) it.next()).onExitRoom(i);
                }
                Log.e("TRTC-xgx", "onExitRoom -> " + TrtcManager.logTag);
                return;
            default:
                super.onExitRoom(i);
                return;
        }
    }

    @Override
    public final void onFirstVideoFrame(String str, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                super.onFirstVideoFrame(str, i, i2, i3);
                Iterator it = TrtcManager.listeners.iterator();
                while (it.hasNext()) {
                    ((TRTCCloudListener) it.next()).onFirstVideoFrame(str, i, i2, i3);
                }
                Log.e("TRTC-xgx", "onFirstVideoFrame -> " + str);
                return;
            default:
                super.onFirstVideoFrame(str, i, i2, i3);
                return;
        }
    }

    @Override
    public final void onUserVideoAvailable(String str, boolean z) {
        switch (this.kind) {
            case 0:
                super.onUserVideoAvailable(str, z);
                ArrayList arrayList = TrtcManager.videoUsers;
                String str2 = "";
                // A null user id is stored and removed as the empty string. add does not check for
                // duplicates, so two "available" events for one user leave two entries, and one
                // "unavailable" event removes only the first.
                if (z) {
                    if (str != null) {
                        str2 = str;
                    }
                    arrayList.add(str2);
                } else {
                    if (str != null) {
                        str2 = str;
                    }
                    arrayList.remove(str2);
                }
                Iterator it = TrtcManager.listeners.iterator();
                while (it.hasNext()) {
                    ((TRTCCloudListener) it.next()).onUserVideoAvailable(str, z);
                }
                Log.e("TRTC-xgx", "onUserVideoAvailable -> " + str + " " + z);
                return;
            default:
                return;
        }
    }
}
