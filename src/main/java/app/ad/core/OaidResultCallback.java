/*
 * Receives an OAID from either of two sources, the SDK's OaidListener or the umeng
 * OnGetOaidListener, and resumes the waiting coroutine with it. A non-empty value is cached in
 * AdLocalCache and logged with the milliseconds elapsed since startTime. A null or empty value
 * goes to the coroutine without being cached. Both paths share one continuation, which accepts a
 * single resume.
 */
package app.ad.core;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.ui2.LogHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class OaidResultCallback implements OaidListener, OnGetOaidListener {
    public final Continuation continuation;
    /**
     * Wall-clock milliseconds taken by the caller before the request; used only for the cost shown
     * in the log.
     */
    public final long startTime;

    public OaidResultCallback(long startTime, Continuation safeContinuation) {
        this.startTime = startTime;
        this.continuation = safeContinuation;
    }

    @Override
    public void onOaidLoaded(String oaid) {
        if (oaid != null && oaid.length() != 0) {
            AdLocalCache.INSTANCE.setOaid(oaid);
            LogHelper.info("CJAdSdk.Init",
                    androidx.activity.a_2.z("load oaid success from SDK, value : ", oaid, ", cost ")
                    .append(System.currentTimeMillis() - startTime).toString());
        }
        // Resumes even when the id is null or empty, so the waiting coroutine gets an answer
        // either way.
        continuation.resumeWith(oaid);
    }

    @Override
    public void onGetOaid(String oaid) {
        if (oaid != null && oaid.length() != 0) {
            AdLocalCache.INSTANCE.setOaid(oaid);
            LogHelper.info("CJAdSdk.Init",
                    androidx.activity.a_2.z("load oaid success from UM, value : ", oaid, ", cost ")
                    .append(System.currentTimeMillis() - startTime).toString());
        }
        // A second resume through the other listener would throw, since the continuation is
        // shared.
        continuation.resumeWith(oaid);
    }
}
