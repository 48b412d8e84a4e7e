/*
 * Drives a step-by-step help screen whose content is switched by the step field. updateStep
 * rewrites the title, description and two images for step 1 or 2, and on step 2 it also relabels
 * the next button. initView wires the back, next and optional previous controls to
 * HelpClickListener with indices 0 to 2.
 */
package com.jalmelin.monitor.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.jalmelin.monitor.databinding.ActivityHelpBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import app.ui.HelpClickListener;
import app.network.DependencyProvider;
import app.network.WebNavigator;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.LazyThreadSafetyMode;
import app.util.Preconditions;
import app.util.ViewExt;
import kotlin.LazyKt;

public final class HelpActivity extends BaseActivity<ActivityHelpBinding> implements KoinComponent {
    /**
     * Starts at 0; updateStep changes the views only for the values 1 and 2.
     */
    public int step;
    public static final WebNavigator Companion = new WebNavigator(29, 0);

    public HelpActivity() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 20));
    }

    // 按当前步骤刷新标题、说明与配图
    public static final void updateStep(HelpActivity activity) {
        // Any step other than 1 or 2, including the starting 0, leaves the views as they are, so
        // step 0 shows whatever the inflated layout holds.
        ActivityHelpBinding binding = activity.getBinding();
        int step = activity.step;
        ImageView secondImage = binding.mustContent2Iv;
        ImageView firstImage = binding.mustContent1Iv;
        TextView contentText = binding.mustContentTv;
        TextView titleText = binding.mustTitleTv;
        if (step != 1) {
            if (step == 2) {
                titleText.setText("\u6b65\u9aa4 3");
                contentText.setText("\u5c06\u6444\u50cf\u5934\u7aef\u624b\u673a\u5bf9\u51c6\u9700\u8981\u76d1\u63a7\u7684\u753b\u9762\uff0c\u5e76\u6253\u5f00\u76d1\u63a7\u5f00\u5173\uff0c\u63a5\u4e0b\u6765\u5c31\u53ef\u4ee5\u968f\u65f6\u5728\u76d1\u63a7\u7aef\u624b\u673a\u770b\u5230\u5bf9\u5e94\u6444\u50cf\u5934\u753b\u9762\u4e86\uff01");
                firstImage.setImageResource(R.drawable.ic_help_5);
                secondImage.setImageResource(R.drawable.ic_help_6);
                // Only step 2 sets the next button's label; step 1 leaves it as it was.
                binding.mustNextTv.setText("\u53bb\u4f7f\u7528");
            }
        } else {
            titleText.setText("\u6b65\u9aa4 2");
            contentText.setText("\u70b9\u51fb\u201c\u6dfb\u52a0\u65b0\u6444\u50cf\u5934\u201d\uff0c\u4f7f\u7528\u76d1\u63a7\u7aef\u624b\u673a\u626b\u63cf\u6444\u50cf\u5934\u624b\u673a\u4e0a\u7684\u76d1\u63a7\u753b\u9762-\u8bbe\u5907\u4e8c\u7ef4\u7801\u3002");
            firstImage.setImageResource(R.drawable.ic_help_3);
            secondImage.setImageResource(R.drawable.ic_help_4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public final Koin getKoin() {
        return Preconditions.koinContext();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        final ActivityHelpBinding binding = getBinding();
        ImageView imageView = binding.mustBackAny;
        // Index 0 goes to the back control and index 1 to next, and each HelpClickListener
        // receives this activity.
        ViewExt.setClickListener(imageView, new HelpClickListener(this, 0));
        ShapeTextView mustNextTv = binding.mustNextTv;
        ViewExt.setClickListener(mustNextTv, new HelpClickListener(this, 1));
        // The previous control is optional: findViewById returns null when the layout lacks
        // must_previous_any, and then no listener is set.
        View viewFindViewById = binding.getRoot().findViewById(R.id.must_previous_any);
        if (viewFindViewById != null) {
            ViewExt.setClickListener(viewFindViewById, new HelpClickListener(this, 2));
        }
    }
}
