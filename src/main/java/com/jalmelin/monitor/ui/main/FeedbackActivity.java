/*
 * Sets up the feedback screen's click and text-change handlers; initData is empty, and all the
 * wiring happens in initView.
 */
package com.jalmelin.monitor.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.jalmelin.monitor.databinding.ActivityFeedbackBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import callbacks.FeedbackClickListener;
import app.ui.FeedbackCountWatcher;
import app.network.WebNavigator;
import app.util.ViewExt;

import uicallbacks.PayClickLambda;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    public static final WebNavigator navigator = new WebNavigator(28, 0);

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ActivityFeedbackBinding binding = getBinding();
        ImageView view = binding.backButton;
        // Index 0 of FeedbackClickListener handles the back button and index 1 handles the
        // optional save view.
        ViewExt.setClickListener(view, new FeedbackClickListener(this, 0));
        ShapeTextView mustSubmitAny = binding.submitButton;
        // Submission goes to PayClickLambda with first argument 1, and it receives the whole
        // binding along with this activity.
        ViewExt.setClickListener(mustSubmitAny, new PayClickLambda(1, binding, this));
        TextView mustContentEt = binding.contentEdit;
        // Every edit to the content field notifies FeedbackCountWatcher, which holds the same
        // binding.
        mustContentEt.addTextChangedListener(new FeedbackCountWatcher(binding));
        // tv_save may be absent from the layout; findViewById then returns null and no listener is
        // set.
        View saveFeedbackBtn = binding.getRoot().findViewById(R.id.tv_save);
        if (saveFeedbackBtn != null) {
            ViewExt.setClickListener(saveFeedbackBtn, new FeedbackClickListener(this, 1));
        }
    }
}
