package app.trtc;

import com.tencent.trtc.TRTCCloud;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The room's fixed actions: stopJob leaves the TRTC room (throws when TRTC is not set up);
 * defaultOnError and defaultOnClose do nothing.
 */
public final class RoomActions implements Function0<Unit> {
    public static final RoomActions stopJob = new RoomActions(0);
    public static final RoomActions defaultOnError = new RoomActions(1);
    public static final RoomActions defaultOnClose = new RoomActions(2);

    public final int kind;

    public RoomActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Only kind 0 does anything. Kinds 1 and 2, and any other value, just return Unit.
        if (kind == 0) {
            TRTCCloud cloud = TrtcManager.trtcCloud;
            // This throws rather than doing nothing, so a caller can tell the room was not left.
            if (cloud == null) {
                throw new IllegalStateException("TRTC not set up");
            }
            cloud.exitRoom();
        }
        return Unit.INSTANCE;
    }
}
