// Stand-in for SmartRefreshLayout's layout (com.scwang.smart.refresh.layout, not served here):
// a plain FrameLayout; app/camera/AnimatorUpdateHandler only casts to it.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }
}
