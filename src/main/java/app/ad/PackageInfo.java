/*
 * Holds a package's name, version and key, and serialises them to a JSON object under the short
 * keys pn, v and pk, which toString also prints.
 */
package app.ad;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageInfo {
    public final String packageKey;
    public final String packageName;
    public final int version;

    public PackageInfo(String packageName, int version, String packageKey) {
        this.packageName = packageName;
        this.version = version;
        this.packageKey = packageKey;
    }

    public static JSONObject toJson(PackageInfo packageInfo) {
        // A null input and a JSONException both give null, so toString prints "null" in either
        // case.
        if (packageInfo == null) {
            return null;
        }
        try {
            return new JSONObject()
                    .put("pn", packageInfo.packageName)
                    .put("v", packageInfo.version)
                    .put("pk", packageInfo.packageKey);
        } catch (JSONException e) {
            com.bumptech.glide.e.k(e);
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(toJson(this));
    }
}
