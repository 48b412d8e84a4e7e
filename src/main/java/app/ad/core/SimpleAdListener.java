/*
 * Minimal display listener: a show runs onShow, a close runs onFinish, and errors and clicks are
 * only reported. Callbacks run on the calling thread with no hop to the UI thread, and the show
 * size is ignored.
 */
package app.ad.core;

import app.util.Preconditions;
import app.util.SystemUtils;
import kotlin.jvm.functions.Function0;

public final class SimpleAdListener implements AdDisplayListener {
    public final Function0 onFinish;
    public final Function0 onShow;

    /**
     * The first Function0 becomes onShow and the second becomes onFinish.
     */
    public SimpleAdListener(Function0 function0, Function0 function02) {
        this.onShow = function0;
        this.onFinish = function02;
    }

    @Override
    public final void onError(int i, String str) {
        // A failed show does not call onFinish, so a caller waiting for it gets no signal from an
        // error.
        SystemUtils.reportAdShowFail(i, str);
    }

    @Override
    public final void onShow(AdProvider adProvider, int i, int i2) {
        Preconditions.checkNotNullParameter(adProvider, "ad");
        this.onShow.invoke();
    }

    @Override
    public final void onClick(AdProvider adProvider) {
        SystemUtils.reportAdClicked(adProvider);
    }

    @Override
    public final void onClose(AdProvider adProvider) {
        Preconditions.checkNotNullParameter(adProvider, "ad");
        this.onFinish.invoke();
    }
}
