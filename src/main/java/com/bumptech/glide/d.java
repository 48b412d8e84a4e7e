package com.bumptech.glide;

import kotlin.ResultKt;

/** R8-merged name: hands on to kotlin.ResultKt (throwOnFailure, createFailure). */
public final class d {
    public static void p(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
