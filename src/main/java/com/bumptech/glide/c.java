package com.bumptech.glide;

/** Registers a RequestManager with its lifecycle; the field is package-private to Glide. */
public final class c {
    public static void h(RequestManager manager) {
        // Lets the manager receive its lifecycle's start, stop and destroy events.
        manager.lifecycle.addListener(manager);
    }
}
