/*
 * Fills the profile screen's header from a UserInfo value received as the lambda's first argument.
 * It first sets the VIP tip from the tracked VIP flag, then chooses the avatar and name by login
 * type: mobile, WeChat or neither. A null user leaves every view untouched. create stores the
 * value in a fresh instance, and invokeSuspend reads it back.
 */
package app.ui;

import android.view.View;

import app.trtc.ActivityTracker;
import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.databinding.ActivityMyBinding;
import com.jalmelin.monitor.ui.main.MyActivity;
import com.whzm.monitor.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class MyUserInfoBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument passed to create. It is typed Object and cast to UserInfo in the
     * body, so a non-null value of any other type fails the cast.
     */
    public Object user;
    public final MyActivity activity;

    public MyUserInfoBinder(MyActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object user, Continuation continuation) {
        MyUserInfoBinder myUserInfoBinder = new MyUserInfoBinder(this.activity, continuation);
        // The value must be set on the new instance before invokeSuspend runs, because the body
        // reads only this field.
        myUserInfoBinder.user = user;
        return myUserInfoBinder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MyUserInfoBinder) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UserInfo userInfo = (UserInfo) this.user;
        if (userInfo != null) {
            MyActivity myActivity = this.activity;
            View mustVipTip = ((ActivityMyBinding) myActivity.getBinding()).mustVipTipAny;
            // 0 and 8 are View.VISIBLE and View.GONE: the tip shows for a VIP and otherwise takes
            // no layout space. This runs before the login-type branches, so it applies to all
            // three cases.
            mustVipTip.setVisibility(ActivityTracker.isVip() ? 0 : 8);
            // Login types are checked in order, so a user who reports both mobile and WeChat login
            // takes the mobile branch.
            if (userInfo.isMobileLogin()) {
                ((ActivityMyBinding) myActivity.getBinding()).mustHeadIv.setImageResource(R.drawable.img_default_head);
                String mobile = userInfo.getMobile();
                // A null mobile becomes empty, which routes it to the fallback name below.
                String mobileStr = mobile == null ? "" : mobile;
                // An 11-digit phone number is shown with its middle digits masked
                String displayName = mobileStr.length() > 0 ? mobileStr.length() == 11 ? mobileStr.substring(0, 3) + "****" + mobileStr.substring(7) : mobileStr : "手机用户" + userInfo.getId();
                ((ActivityMyBinding) myActivity.getBinding()).mustNameTv.setText(displayName);
            } else if (userInfo.isWechatLogin()) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((ActivityMyBinding) myActivity.getBinding()).mustHeadIv).load(userInfo.getHead_img_url())
                        .circleCrop()).into(((ActivityMyBinding) myActivity.getBinding()).mustHeadIv);
                // After the WeChat avatar load is queued with a circle crop, the name is set from
                // the nickname on the same binding.
                ActivityMyBinding binding = (ActivityMyBinding) myActivity.getBinding();
                String nickname = userInfo.getNickname();
                String nickStr = nickname == null ? "" : nickname;
                // Example: a null or empty nickname with id 42 shows the fixed prefix followed by
                // 42; any non-empty nickname is shown as-is.
                String displayName2 = nickStr.length() == 0 ? "微信用户" + userInfo.getId() : nickStr;
                binding.mustNameTv.setText(displayName2);
            } else {
                ((ActivityMyBinding) myActivity.getBinding()).mustHeadIv.setImageResource(R.drawable.img_default_head);
                ((ActivityMyBinding) myActivity.getBinding()).mustNameTv.setText("点击登录/注册");
            }
        }
        // Every path reaches this line, including a null user and the branch for neither login
        // type, which resets the avatar to the default image and shows a fixed login prompt.
        return Unit.INSTANCE;
    }
}
