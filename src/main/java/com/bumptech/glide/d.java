package com.bumptech.glide;

import kotlin.ResultKt;

/** R8-merged name: hands on to kotlin.ResultKt (throwOnFailure, createFailure) and, for f, the Alipay byte helper stand-in. */
public final class d {
    public static void p(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static byte[] f(byte[] data) {
        return z0.c.f(data);
    }
}
