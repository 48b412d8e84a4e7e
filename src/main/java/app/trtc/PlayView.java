package app.trtc;

/**
 * Playback observer reporting completion and a boolean state change.
 */
public interface PlayView {
    void onCompleted();
    void onStateChanged(boolean state);
}
