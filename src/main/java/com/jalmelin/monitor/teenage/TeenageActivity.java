/*
 * Runs the teenage-mode page. initView copies the shared manager's modeOpen flag into teenageOpen
 * and labels the button to close or open the mode to match. It also adds this activity to the
 * manager's listener list, and onDestroy removes it again. The back button and the container get
 * throttled TeenageClickListener instances with codes 0 and 1. If the mode later differs from that
 * copy, the page finishes, whether through onTeenageModeChanged or on the next onResume.
 */
package com.jalmelin.monitor.teenage;

import android.widget.ImageView;

import teenagemode.TeenageClickListener;
import teenagemode.TeenageModeHolder;
import teenagemode.TeenageModeListener;

import app.util.ViewExt;

import com.allen.library.shape.ShapeLinearLayout;
import com.jalmelin.monitor.databinding.ActivityTeenageBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

/* 青少年模式 */
public final class TeenageActivity
        extends BaseActivity<ActivityTeenageBinding>
        implements TeenageModeListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage;
    }

    @Override
    public final void initData() {}

    /**
     * Holds the mode as it was when the page opened; both onTeenageModeChanged and onResume
     * compare against it to detect a toggle.
     */
    public boolean teenageOpen;

    @Override
    public final void initView() {
        //------------------------------------------------------------------------------------------
        TeenageModeManager manager = TeenageModeHolder.manager;
        teenageOpen = manager.modeOpen;
        if (teenageOpen) {
            ((ActivityTeenageBinding) getBinding()).teenageText.setText("立即关闭青少年模式");
        } else {
            ((ActivityTeenageBinding) getBinding()).teenageText.setText("立即开启青少年模式");
        }
        // The manager's list is shared, so this entry stays reachable after the page closes unless
        // the removal in onDestroy runs.
        manager.listeners.add(this);
        //------------------------------------------------------------------------------------------
        {
            ImageView mustBackAny = ((ActivityTeenageBinding) getBinding()).backButton;
            ViewExt.setThrottledClickListener(mustBackAny, new TeenageClickListener(this,0));
        }
        {
            ShapeLinearLayout mustTeenageAny = ((ActivityTeenageBinding) getBinding()).teenageContainer;
            ViewExt.setThrottledClickListener(mustTeenageAny, new TeenageClickListener(this,1));
        }
    }

    @Override
    public final void onTeenageModeChanged(boolean isOpen) {
        // Example: the page opened with teenageOpen true and the callback reports false, so the
        // page closes; a repeat of true is ignored.
        if (isOpen != teenageOpen) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeManager manager = TeenageModeHolder.manager;
        manager.listeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Handles a toggle made while this page was not in front, which the listener may not
        // catch. Example: the page opened with true and the mode is now false, so it closes on
        // return.
        if (TeenageModeHolder.manager.modeOpen != teenageOpen) {
            finish();
        }
    }

}
