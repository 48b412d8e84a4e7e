/*
 * Forwards Kuaishou native ad clicks and impressions to the shared event dispatcher. The
 * download-dialog hooks do nothing.
 */
package ks.adapter.ad;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeInteractionListener implements KsNativeAd.AdInteractionListener {

    public final KsAdEventDispatcher callback;

    public KsNativeInteractionListener(KsAdEventDispatcher callback) {
        this.callback = callback;
    }

    /**
     * The clicked view and ad are ignored, and only the dispatcher's click notification runs.
     */
    @Override
    public void onAdClicked(View view, final KsNativeAd ad) {
        callback.notifyOnClickAd();
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        callback.notifyOnShowAd();
    }


    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }


}
