/*
 * Reads and writes typed values in an MMKV store that is created lazily, on first use, through
 * ProviderFactory.mmkvFactory. Reads always use the fixed key KEY_IS_VIP while writes take the key
 * from the caller, so only a write to that key is visible to getVipValue.
 */
package app.netcheck;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import app.util.Preconditions;
import kotlin.LazyKt;

public abstract class VipPreferences {
    public static final Lazy store = LazyKt.lazy(ProviderFactory.mmkvFactory);

    public static final MMKV getStore() {
        return (MMKV) store.getValue();
    }

    /**
     * The runtime type of defaultValue picks the decode call, and the default comes back when the
     * key is absent. getVipValue(Boolean.FALSE) yields the stored boolean or false, while an
     * unsupported type such as Double returns null.
     */
    public static final Object getVipValue(Object defaultValue) {
        Preconditions.checkParameter(defaultValue, "defaultValue");
        if (defaultValue instanceof String) {
            return getStore().decodeString("KEY_IS_VIP", (String) defaultValue);

        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(getStore().decodeInt("KEY_IS_VIP",
                    ((Number) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(
                    getStore().decodeBool("KEY_IS_VIP", ((Boolean) defaultValue).booleanValue()));

        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(getStore().decodeLong("KEY_IS_VIP",
                    ((Number) defaultValue).longValue()));
        }
        return null;
    }

    /**
     * A value of any type other than String, Integer, Boolean or Long is ignored without error.
     */
    public static final void putVipValue(Object value, String key) {
        Preconditions.checkParameter(value, "value");
        if (value instanceof String) {

            getStore().encode(key, (String) value);
        } else if (value instanceof Integer) {
            getStore().encode(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            getStore().encode(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            getStore().encode(key, ((Number) value).longValue());
        }
    }
}
