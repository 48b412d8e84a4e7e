/*
 * Runs a network ping against a configurable host and shows it on a screen with a back button.
 * initView starts a NetworkPingTask in its own main-dispatcher scope, which is not tied to the
 * activity's lifecycle, and keeps the Job so onDestroy can cancel it.
 */
package com.jalmelin.monitor.ui.main;

import android.widget.ImageView;

import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.netcheck.NetworkPingTask;
import screen.PingClickListener;
import app.util.Preconditions;
import app.util.ViewExt;

import com.jalmelin.monitor.databinding.ActivityPingBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

/**
 * Ping
 */
public final class PingActivity extends BaseActivity<ActivityPingBinding> {

    /**
     * Host passed to the ping task: the "pingHost" setting, else the code's own host.
     */
    public final String host = Preconditions.koinContext().getProperty("pingHost", "www.baidu.com");

    /**
     * Holds the ping job so onDestroy can cancel it; it stays null until initView runs.
     */
    public Job pingJob;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ping;
    }

    @Override
    public final void initView() {
        ImageView ivBack = ((ActivityPingBinding) getBinding()).ivBack;
        ViewExt.setOnClick(ivBack, new PingClickListener(this, 0));

        PingClickListener callback = new PingClickListener(this, 1);
        // The scope is created here rather than taken from the activity, so the job only stops
        // when onDestroy cancels it.
        pingJob = CoroutineBuilders.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                null,
                0,
                new NetworkPingTask(host, callback, null),
                3
        );
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Job job = this.pingJob;
        // Cancelling stops the ping from calling back after the activity is gone.
        if (job != null) {
            job.cancel(null);
        }
    }
}
