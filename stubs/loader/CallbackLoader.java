// Stand-in for the Alipay SDK's callback-based value loader (app/util/ViewExt.kt): holds its arguments.
package loader;

import android.content.Context;

import callback.ResultCallback;

public final class CallbackLoader {
    public CallbackLoader(Context context, ResultCallback callback) {
    }
}
