package androidx.activity;

/** The app's own small arithmetic and string helpers that R8 merged into this package. */
public final class a_2 {
    /** Maps v from a band starting at s and span wide onto seg degrees, offset by off. */
    public static float b(float v, float s, float seg, float span, float off) {
        // Example: v 15, s 10, seg 90, span 20, off 0 gives 22.5. A span of zero yields infinity
        // or NaN.
        return (v - s) * seg / span + off;
    }

    /** One step of a field-by-field hash. */
    public static int c(Object o, int acc, int m) {
        // Example: acc 1, hashCode 5, m 31 gives 186. Overflow wraps silently, and o must not be
        // null.
        return (acc + o.hashCode()) * m;
    }

    public static StringBuilder z(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Unidentified outline; each caller throws a NullPointerException right after it. */
    public static void C(Object o) {
    }
}
