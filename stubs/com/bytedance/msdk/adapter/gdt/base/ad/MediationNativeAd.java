// Stand-in for the GroMore GDT adapter (com.bytedance.msdk.adapter.gdt), which is not served.
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;

public class MediationNativeAd {
    public void notifyOnClickAd() {
    }

    public void notifyDislikeClick(String reason, Map extra) {
    }

    public void notifyDislikeSelect(int position, String reason) {
    }

    public void notifyOnShowAd() {
    }

    public void notifyRenderFail(View view, int code, String message) {
    }

    public void notifyRenderSuccess(float width, float height) {
    }

    public void notifyNativeValue(SparseArray values) {
    }

    public boolean isClientBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }
}
