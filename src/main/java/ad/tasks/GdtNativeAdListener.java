/*
 * Passes callbacks from a native express ad listener on to the loader's mediation wrappers.
 * onADLoaded wraps each returned view that has bound data in a GdtExpressNativeAd, fills the
 * wrapper with values read from that data, stores it in the shared static adsByView map keyed by
 * view, and reports the whole batch as one success. Later click, exposure, render and close
 * callbacks look the view up in that map and forward to its wrapper; close also removes the entry
 * and destroys the view. Empty loads and no-ad errors go to the loader's failure callback instead.
 */
package ad.tasks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class GdtNativeAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * The loader's drawLoader receives the success and failure reports, and its bidding flag is
     * copied into each wrapper.
     */
    public final SplashAdLoader loader;

    public GdtNativeAdListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        // A null map, or a view with no entry in it, is ignored, so callbacks for views this
        // listener never wrapped do nothing.
        HashMap hashMap = SplashAdLoader.adsByView;
        if (hashMap != null) {
            MediationNativeAd nativeAd = (GdtExpressNativeAd) hashMap.get(nativeExpressADView);
            if (nativeAd != null) {
                nativeAd.notifyOnClickAd();
            }
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        // The wrapper first gets both dislike notifications, with a fixed reason text and a
        // selection of -1, and then its map entry is removed; the view is destroyed even when no
        // wrapper was found.
        HashMap hashMap = SplashAdLoader.adsByView;
        if (hashMap != null) {
            MediationNativeAd nativeAd = (GdtExpressNativeAd) hashMap.get(nativeExpressADView);
            if (nativeAd != null) {
                nativeAd.notifyDislikeClick("gdt\u4fe1\u606f\u6d41\u6a21\u677fdislike\u63a5\u53e3\u65e0\u5173\u95ed\u539f\u56e0", new HashMap());
                nativeAd.notifyDislikeSelect(-1, "gdt\u4fe1\u606f\u6d41\u6a21\u677fdislike\u63a5\u53e3\u65e0\u5173\u95ed\u539f\u56e0");
            }
            hashMap.remove(nativeExpressADView);
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        HashMap hashMap = SplashAdLoader.adsByView;
        if (hashMap != null) {
            MediationNativeAd nativeAd = (GdtExpressNativeAd) hashMap.get(nativeExpressADView);
            if (nativeAd != null) {
                nativeAd.notifyOnShowAd();
            }
        }
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onADLoaded(List list) {
        // A null or empty list fails with code 80001 instead of reporting an empty success.
        if (list == null || list.size() == 0) {
            this.loader.drawLoader.notifyAdFailed(80001, "list is empty");
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NativeExpressADView nativeExpressADView = (NativeExpressADView) it.next();
            // Views without bound data are skipped; if every view is skipped, success is still
            // reported, with an empty list.
            if (nativeExpressADView != null && nativeExpressADView.getBoundData() != null) {
                Function<SparseArray<Object>, Object> gMBridge = this.loader.drawLoader.getGMBridge();
                HashMap hashMap = SplashAdLoader.adsByView;
                SplashAdLoader nativeExpressADListener = this.loader;
                GdtExpressNativeAd nativeAd = new GdtExpressNativeAd(nativeExpressADListener.drawLoader, gMBridge);
                nativeAd.isTemplate = false;
                GdtMediaListener gdtMediaListener = new GdtMediaListener(nativeAd);
                nativeAd.expressView = nativeExpressADView;
                nativeAd.loader = nativeExpressADListener;
                nativeAd.biddingFlag = nativeExpressADListener.biddingFlag;
                SparseArray sparseArray = new SparseArray();
                AdData boundData = nativeExpressADView.getBoundData();
                // The pattern type sets the value stored under key 8060: 2 gives 5 and also
                // attaches the media listener, 3 gives 4, and 1, 4 or any other type gives 3.
                Integer defaultType = 3;
                if (boundData.getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(gdtMediaListener);
                    sparseArray.put(8060, 5);
                } else if (boundData.getAdPatternType() == 4 || boundData.getAdPatternType() == 1) {
                    sparseArray.put(8060, defaultType);
                } else if (boundData.getAdPatternType() == 3) {
                    sparseArray.put(8060, 4);
                } else {
                    sparseArray.put(8060, defaultType);
                }
                sparseArray.put(8033, Boolean.TRUE);
                sparseArray.put(8045, boundData.getTitle());
                sparseArray.put(8046, boundData.getDesc());
                sparseArray.put(8059, defaultType);
                // Client bidding stores the eCPM clamped at zero, so -1 becomes 0.0; multi bidding
                // stores the eCPM level instead; with neither, no price value is set.
                if (nativeAd.isClientBidding()) {
                    sparseArray.put(8016, Double.valueOf(Math.max(boundData.getECPM(), 0.0d)));
                } else if (nativeAd.isMultiBidding()) {
                    sparseArray.put(8058, boundData.getECPMLevel());
                }
                sparseArray.put(8033, Boolean.TRUE);
                nativeAd.notifyNativeValue(sparseArray);
                // Registering the view here is what lets the click, exposure, render and close
                // callbacks reach this wrapper.
                hashMap.put(nativeExpressADView, nativeAd);
                // The success list holds each accepted ad's wrapper, one per view that passed the
                // check.
                arrayList.add(nativeAd);
            }
        }
        this.loader.drawLoader.notifyAdSuccess(arrayList);
    }

    @Override
    public final void onNoAD(AdError adError) {
        SplashAdLoader splashAdLoader = this.loader;
        // A null error still reports a failure, with code 80001 and a fixed message.
        if (adError != null) {
            splashAdLoader.drawLoader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            splashAdLoader.drawLoader.notifyAdFailed(80001, "adError is null");
        }
    }

    @Override
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        HashMap hashMap = SplashAdLoader.adsByView;
        if (hashMap != null) {
            MediationNativeAd nativeAd = (GdtExpressNativeAd) hashMap.get(nativeExpressADView);
            if (nativeAd != null) {
                // Render failure passes the view on with code 80003 and a fixed message.
                nativeAd.notifyRenderFail(nativeExpressADView, 80003, "\u6e32\u67d3\u5931\u8d25");
            }
        }
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        HashMap hashMap = SplashAdLoader.adsByView;
        if (hashMap != null) {
            MediationNativeAd nativeAd = (GdtExpressNativeAd) hashMap.get(nativeExpressADView);
            if (nativeAd != null) {
                // Render success reports the fixed values -1 and -2, not a size measured from the
                // view.
                nativeAd.notifyRenderSuccess(-1.0f, -2.0f);
            }
        }
    }
}
