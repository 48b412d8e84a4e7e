// Stand-in for the Alipay SDK's context-based value loader (app/util/ViewExt.kt): holds its arguments.
package cache;

import android.content.Context;

public final class ContextLoader {
    public ContextLoader(Context context, int kind) {
    }
}
