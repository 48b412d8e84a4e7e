package com.bumptech.glide;

/** Hands f on to the Alipay byte helper stand-in. */
public final class d {
    public static byte[] f(byte[] data) {
        // The result and any null handling are those of z0.c.f.
        return z0.c.f(data);
    }
}
