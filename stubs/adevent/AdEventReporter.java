// Stand-in for the GroMore Kuaishou adapter's event helper, which is not served: it files the event code and result class under their keys.
package adevent;

import android.util.SparseArray;

public final class AdEventReporter {
    public static void report(int code, SparseArray<Object> data, int codeKey, int classKey, Class resultClass) {
        data.put(codeKey, code);
        data.put(classKey, resultClass);
    }
}
