package com.bumptech.glide;

import android.util.Log;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** R8-merged name: hands on to kotlinx FlowKt.stateIn and, for the Alipay log helpers f/k, android.util.Log; j to the Alipay statistic stand-in. */
public final class e {
    public static <T> StateFlow<T> V(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }

    public static void k(Throwable throwable) {
        Log.e("mspl", Log.getStackTraceString(throwable));
    }

    public static void j(android.app.Activity activity, Object session, String name) {
        app.work.WorkRunner.reportStartActivityFailure(activity, session, name);
    }
}
