package app.util;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Null and equality checks that the compiled Kotlin code calls (they hand on to Kotlin's
 * Intrinsics), and this device's TRTC identity once the SDK parameters arrive.
 */
public final class Preconditions {

    /** This device's TRTC user id, also its device number. */
    public static String userId;
    /**
     * Null and 0 until assigned, so readers must check them before use.
     */
    public static String userSig;
    public static int sdkAppId;

    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-aware: two nulls are equal, and a single null is never equal to a value.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        // Same test as areEqual.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException when value is null.
        Intrinsics.checkNotNull(value);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String name) {
        // Throws NullPointerException naming the expression when value is null.
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when the parameter is null, with its name in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws UninitializedPropertyAccessException and never returns.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // KoinComponent.getKoin()'s default body: the global Koin context.
    public static Koin koinContext() {
        // Throws IllegalStateException if Koin has not been started yet.
        return GlobalContext.INSTANCE.get();
    }

    // The Alipay SDK's statistic upload, under the names the compiled callers use.
    public static boolean handleRecord(android.content.Context context, String record) {
        // Returns WorkRunner's result unchanged.
        return app.work.WorkRunner.handleRecord(context, record);
    }

    public static void report(android.content.Context context, Object logger, String tag, String payload) {
        app.work.WorkRunner.report(context, logger, tag, payload);
    }
}
