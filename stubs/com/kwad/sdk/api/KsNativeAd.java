// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), which is not served.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int errorCode, int extraCode);

        void onVideoPlayComplete();

        void onVideoPlayPause();

        void onVideoPlayReady();

        void onVideoPlayResume();
    }
}
