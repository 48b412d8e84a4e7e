package app.ad.core;

import android.view.View;

import app.ad.Ad;

/**
 * A loaded ad as the screens hold it: its view, once it has one.
 */
public interface AdProvider extends Ad {
    /**
     * May be null before the ad has a view; the renderers then report an error.
     */
    View getAdView();
}
