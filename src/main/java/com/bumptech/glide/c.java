package com.bumptech.glide;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;

/** R8-merged name: hands on to kotlin.LazyKt.lazy, okhttp3 TaskLoggerKt (log, formatDuration), kotlin.io deleteRecursively and Glide's RequestManager lifecycle registration. */
public final class c {
    public static <T> Lazy<T> t(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> u(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void d(Task task, TaskQueue queue, String message) {
        TaskLoggerKt.taskLog(task, queue, () -> message);
    }

    public static String r(long ns) {
        return TaskLoggerKt.formatDuration(ns);
    }

    public static void f(String path) {
        FilesKt.deleteRecursively(new File(path));
    }

    public static void h(RequestManager manager) {
        manager.lifecycle.addListener(manager);
    }
}
