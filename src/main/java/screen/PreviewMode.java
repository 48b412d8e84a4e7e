package screen;

/**
 * What this phone, as a camera, tells the phones watching it (TrtcManager.sendMode / notifyMode):
 * IDLE while its screen is paused, STARTED when it streams again.
 */
public enum PreviewMode {
    /**
     * IDLE has ordinal 0 and STARTED 1; reordering the constants changes both.
     */
    IDLE,
    STARTED
}
