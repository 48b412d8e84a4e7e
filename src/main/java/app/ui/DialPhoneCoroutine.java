package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.jalmelin.monitor.ui.main.UserInfoFragment;

import app.block.SuspendBlock;
import app.core.UnitValue;
import app.coroutine.TaskScope;
import app.function.PairCallback;
import app.task.TaskContinuation;
import app.util.AppUtils;

/**
 * Opens the dialer with the fragment's phone number filled in.
 */
public final class DialPhoneCoroutine extends SuspendBlock implements PairCallback {
    public final UserInfoFragment $fragment;

    public DialPhoneCoroutine(UserInfoFragment userInfoFragment, TaskContinuation continuation) {
        super(2, continuation);
        this.$fragment = userInfoFragment;
    }

    @Override // app.block.SuspendBlock
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new DialPhoneCoroutine(this.$fragment, continuation);
    }

    @Override // app.function.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        DialPhoneCoroutine dialPhoneCoroutine = (DialPhoneCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        dialPhoneCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.block.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        UserInfoFragment userInfoFragment = this.$fragment;
        com.bumptech.glide.d.p(obj);
        try {
            // ACTION_DIAL only fills in the number and leaves placing the call to the user, so no
            // call permission is needed.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + userInfoFragment.phone));
            userInfoFragment.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToastFromFragment(userInfoFragment, "无法拨打电话");
            e.printStackTrace();
        }
        return UnitValue.INSTANCE;
    }
}
