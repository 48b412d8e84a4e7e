/*
 * Renders a UserInfo into the user-info fragment: the VIP tip, the arrow or settings entry, the
 * avatar, the display name and the account row. Unlike the other coroutine bodies here, create
 * stores its first argument in userInfoArg, so the UserInfo reaches invokeSuspend through that
 * field and not through its parameter. A null UserInfo leaves every view unchanged. The login
 * kinds are checked in a fixed order: mobile first, then isWechatLogin, then a logged-out
 * fallback.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.databinding.FragmentUserInfoBinding;
import com.jalmelin.monitor.ui.BaseFragment;
import com.jalmelin.monitor.ui.main.UserInfoFragment;
import com.whzm.monitor.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.trtc.ActivityTracker;
import app.util.Preconditions;
import kotlin.ResultKt;

public final class UserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend reads it back as a UserInfo.
     */
    public Object userInfoArg;
    public final UserInfoFragment $fragment;

    public UserInfoCoroutine(UserInfoFragment userInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = userInfoFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserInfoCoroutine userInfoCoroutine = new UserInfoCoroutine(this.$fragment, continuation);
        userInfoCoroutine.userInfoArg = obj;
        return userInfoCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fixes the type of the first argument, and create then stores it in userInfoArg
        // for invokeSuspend.
        UserInfoCoroutine userInfoCoroutine = (UserInfoCoroutine) create((UserInfo) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userInfoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserInfo userInfo = (UserInfo) this.userInfoArg;
        if (userInfo != null) {
            Lazy state = ActivityTracker.state;
            boolean showVipTip = ActivityTracker.isVip();
            BaseFragment baseFragment = this.$fragment;
            // VIP status alone decides the tip: 0 is View.VISIBLE and 8 is View.GONE.
            if (showVipTip) {
                int i = UserInfoFragment.DEFAULT_VALUE;
                View view = ((FragmentUserInfoBinding) baseFragment.getBinding()).mustVipTipAny;
                Preconditions.checkNotNull(view, "mustVipTipAny");
                view.setVisibility(0);
            } else {
                int i2 = UserInfoFragment.DEFAULT_VALUE;
                View view2 = ((FragmentUserInfoBinding) baseFragment.getBinding()).mustVipTipAny;
                Preconditions.checkNotNull(view2, "mustVipTipAny");
                view2.setVisibility(8);
            }
            // Logged-in users see the settings entry without the arrow, and logged-out users the
            // reverse. Each view is skipped on its own if it is missing from the layout.
            if (userInfo.isLogin()) {
                View findViewById = ((FragmentUserInfoBinding) baseFragment.getBinding()).getRoot().findViewById(R.id.must_my_user_arrow_any);
                if (findViewById != null) {
                    findViewById.setVisibility(8);
                }
                View findViewById2 = ((FragmentUserInfoBinding) baseFragment.getBinding()).getRoot().findViewById(R.id.must_my_user_setting_any);
                if (findViewById2 != null) {
                    findViewById2.setVisibility(0);
                }
            } else {
                View findViewById3 = ((FragmentUserInfoBinding) baseFragment.getBinding()).getRoot().findViewById(R.id.must_my_user_arrow_any);
                if (findViewById3 != null) {
                    findViewById3.setVisibility(0);
                }
                View findViewById4 = ((FragmentUserInfoBinding) baseFragment.getBinding()).getRoot().findViewById(R.id.must_my_user_setting_any);
                if (findViewById4 != null) {
                    findViewById4.setVisibility(8);
                }
            }
            // If both isMobileLogin and isWechatLogin are true, the mobile branch wins, because
            // the else-if chain stops at the first match.
            if (userInfo.isMobileLogin()) {
                ((FragmentUserInfoBinding) baseFragment.getBinding()).mustHeadIv.setImageResource(R.drawable.img_default_head);
                String mobile = userInfo.getMobile();
                if (mobile == null) {
                    mobile = "";
                }
                String displayName = mobile;
                // For example, "12345678901" becomes "123", a fixed label, then "8901". A
                // non-empty number of any other length is shown as it is. A null or empty number
                // falls back to a fixed prefix followed by the user id.
                if (displayName.length() > 0) {
                    // an 11-digit number shows only its first 3 and last 4 digits
                    if (displayName.length() == 11) {
                        StringBuilder sb = new StringBuilder();
                        String substring = displayName.substring(0, 3);
                        Preconditions.checkNotNull(substring, "substring(...)");
                        sb.append(substring);
                        sb.append("手机号码");
                        // On 11 characters, substring(7) takes indices 7 to 10, which are the last
                        // four digits.
                        String substring2 = displayName.substring(7);
                        Preconditions.checkNotNull(substring2, "substring(...)");
                        sb.append(substring2);
                        displayName = sb.toString();
                    }
                } else {
                    displayName = "手机用户" + userInfo.getId();
                }
                ((FragmentUserInfoBinding) baseFragment.getBinding()).mustNameTv.setText(displayName);
                // The account row is shown for mobile and isWechatLogin users and is hidden only
                // in the final fallback branch.
                View view3 = ((FragmentUserInfoBinding) baseFragment.getBinding()).llAccount;
                Preconditions.checkNotNull(view3, "llAccount");
                view3.setVisibility(0);
            } else if (userInfo.isWechatLogin()) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((FragmentUserInfoBinding) baseFragment.getBinding()).mustHeadIv)
                        .load(userInfo.getHead_img_url()).circleCrop()).into(((FragmentUserInfoBinding) baseFragment.getBinding()).mustHeadIv);
                // A null or empty nickname falls back to a fixed prefix plus the id; for example,
                // id 42 gives that prefix followed by 42.
                TextView textView = ((FragmentUserInfoBinding) baseFragment.getBinding()).mustNameTv;
                String nickname = userInfo.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                String weChatNickname = nickname.length() == 0 ? "微信用户" + userInfo.getId() : nickname;
                textView.setText(weChatNickname);
                View view4 = ((FragmentUserInfoBinding) baseFragment.getBinding()).llAccount;
                Preconditions.checkNotNull(view4, "llAccount");
                view4.setVisibility(0);
            } else {
                ((FragmentUserInfoBinding) baseFragment.getBinding()).mustHeadIv.setImageResource(R.drawable.img_default_head);
                ((FragmentUserInfoBinding) baseFragment.getBinding()).mustNameTv.setText("点击登录");
                // Neither login kind applies, so the default head and fixed prompt text are shown
                // and the account row is hidden.
                View view5 = ((FragmentUserInfoBinding) baseFragment.getBinding()).llAccount;
                Preconditions.checkNotNull(view5, "llAccount");
                view5.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
