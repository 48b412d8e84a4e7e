/*
 * Shows one of three help steps, chosen by the "index" argument, each with a title, a description
 * and two images.
 */
package com.jalmelin.monitor.ui.main;

import android.os.BaseBundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmelin.monitor.databinding.FragmentHelpBinding;
import com.jalmelin.monitor.ui.BaseFragment;
import com.whzm.monitor.R;

public final class HelpFragment extends BaseFragment<FragmentHelpBinding> {
    /**
     * Matches the index used when the argument is missing.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public boolean enableLazyLoad() {
        return false;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        int i = 0;
        // With no arguments, or no "index" key, the step stays 0, which is also what getInt
        // returns for a missing key.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("index");
        }
        final FragmentHelpBinding binding = (FragmentHelpBinding) getBinding();
        ImageView content2Icon = binding.content2Icon;
        ImageView content1Icon = binding.content1Icon;
        TextView contentText = binding.contentText;
        TextView titleText = binding.titleText;
        // 1 picks step two and 2 picks step three; 0 and any other value, such as 5 or -1, fall
        // through to step one.
        if (i == 1) {
            titleText.setText("步骤二");
            contentText.setText("点击“添加新摄像头”，使用监控端手机扫描摄像头手机上的监控画面-设备二维码。");
            content1Icon.setImageResource(R.drawable.ic_help_3);
            content2Icon.setImageResource(R.drawable.ic_help_4);
        } else if (i == 2) {
            titleText.setText("步骤三");
            contentText.setText("将摄像头端手机对准需要监控的画面，并打开监控开关，接下来就可以随时在监控端手机看到对应摄像头画面了!");
            content1Icon.setImageResource(R.drawable.ic_help_5);
            content2Icon.setImageResource(R.drawable.ic_help_6);
        } else {
            titleText.setText("步骤一");
            contentText.setText("准备两台安卓手机设备，分别安装并且登录，建议登录相同账号，共享会员权益。");
            content1Icon.setImageResource(R.drawable.ic_help_1);
            content2Icon.setImageResource(R.drawable.ic_help_2);
        }
    }
}
