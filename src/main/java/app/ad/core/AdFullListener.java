package app.ad.core;

/**
 * What happens to a full-screen (reward) ad: load failure, show, click, completion and close.
 */
public interface AdFullListener {
    void onError(int code, String message);

    /**
     * Carries only a code, while onError also carries a message.
     */
    void onLoadFailed(int code);

    void onShow(AdProvider ad, int width, int height);

    void onClick(AdProvider ad);

    void onComplete();

    void onClose(AdProvider ad);
}
