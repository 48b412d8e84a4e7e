package app.trtc;

/**
 * Playback observer reporting completion and a boolean state change.
 * Screens override the callbacks they use: onCompleted / onQuotaChecked(false) when the traffic
 * runs out, onStateChanged / updateVipVisibility when the VIP state changes, loadAd when the
 * screen is registered, showAd / hideAd / reloadData as their screen needs.
 */
public interface PlayView {
    default void onCompleted() {
        onQuotaChecked(false);
    }

    default void onStateChanged(boolean state) {
        updateVipVisibility(state);
    }

    default void onQuotaChecked(boolean hasQuota) {}

    default void updateVipVisibility(boolean isVip) {}

    default void onPlayInitialized() {}

    default void loadAd() {}

    default void showAd() {}

    default void hideAd() {}

    default void reloadData() {}
}
