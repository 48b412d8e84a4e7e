package app.ad.util;

import app.ad.Ad;
import adutil.AdLogger;
import app.util.Preconditions;

/**
 * The ad-event reports of app.util.SystemUtils (same messages, to the ad log), for the ad listeners while that
 * merged utility class does not compile yet; the listeners go back to it once it does.
 */
public final class SystemUtils {
    public static void reportAdClicked(Ad ad) {
        Preconditions.checkNotNull(ad, "ad");
        AdLogger.INSTANCE.log("AdCallback", "AdCallback onAdClicked ");
    }

    public static void reportAdShow(Ad ad, int width, int height) {
        Preconditions.checkNotNull(ad, "ad");
        AdLogger.INSTANCE.log("AdCallback", "AdCallback onAdShow width " + width + " , height " + height);
    }

    public static void reportAdShowFail(int code, String message) {
        AdLogger.INSTANCE.log("AdCallback", "AdCallback onAdShowFail code " + code + ", message " + message);
    }
}
