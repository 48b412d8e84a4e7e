// Stand-in for the Alipay SDK's statistic record (its pending records, kept as JSON); the SDK is not compiled here.
package app.camera;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class g {
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();

    public g(int unused) {
    }

    public g(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            b.put(key, object.getString(key));
        }
    }

    public String b() {
        return new JSONObject(b).toString();
    }
}
