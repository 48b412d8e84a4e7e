/*
 * Static sparse array that maps id 0 to "_all", filled at class load.
 */
package app.auth;

import android.util.SparseArray;

public abstract class BindingIds {
    public static final SparseArray bindingIds = new SparseArray(1);

    static {
        bindingIds.put(0, "_all");
    }
}
