// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), which is not served.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

public abstract class BaseFunction {
    public abstract Object applyFunction(int type, SparseArray sparseArray, Class aClass);
}
