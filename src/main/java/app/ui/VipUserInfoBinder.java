/*
 * Fills the VIP screen's user header from a UserInfo value given as the first argument. It finds
 * the avatar and name views by id, then sets them by login type: mobile or WeChat. A null user or
 * a user of neither type leaves the views unchanged. create stores the value in a fresh instance
 * for invokeSuspend to read.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.databinding.ActivityVipBinding;
import com.jalmelin.monitor.ui.main.VipActivity;
import com.whzm.monitor.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class VipUserInfoBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument to create. It is cast to UserInfo in the body, so a non-null value
     * of another type fails the cast.
     */
    public Object user;
    public final VipActivity activity;

    public VipUserInfoBinder(VipActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object user, Continuation continuation) {
        VipUserInfoBinder vipUserInfoBinder = new VipUserInfoBinder(this.activity, continuation);
        vipUserInfoBinder.user = user;
        return vipUserInfoBinder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VipUserInfoBinder) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UserInfo userInfo = (UserInfo) this.user;
        if (userInfo != null) {
            // Both views are looked up by id from the binding's root instead of binding fields, so
            // either may be null. Every write below checks for null first, and a missing view is
            // simply skipped.
            ImageView headIv = (ImageView) ((ActivityVipBinding) this.activity.getBinding()).getRoot().findViewById(R.id.must_vip_user_head_iv);
            TextView nameTv = (TextView) ((ActivityVipBinding) this.activity.getBinding()).getRoot().findViewById(R.id.must_vip_user_name_tv);
            // Mobile is checked first, so a user reporting both login types is shown as mobile.
            if (userInfo.isMobileLogin()) {
                if (headIv != null) {
                    headIv.setImageResource(R.drawable.img_default_head);
                }
                String mobile = userInfo.getMobile();
                // A null mobile becomes empty and takes the fallback branch below.
                String mobileStr = mobile == null ? "" : mobile;
                // An 11-digit phone number is shown with its middle digits masked
                String displayName = mobileStr.length() > 0 ? mobileStr.length() == 11 ? mobileStr.substring(0, 3) + "****" + mobileStr.substring(7) : mobileStr : "手机用户" + ((Object) userInfo.getId());
                if (nameTv != null) {
                    nameTv.setText(displayName);
                }
            } else if (userInfo.isWechatLogin()) {
                // Glide loads the head image URL with a circle crop into the view only when the
                // view was found.
                if (headIv != null) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(headIv).load(userInfo.getHead_img_url()).circleCrop()).into(headIv);
                }
                String nickname = userInfo.getNickname();
                String nickStr = nickname == null ? "" : nickname;
                // A null or empty nickname falls back to the fixed prefix plus the id, for example
                // the prefix followed by 7 for id 7; otherwise the nickname is shown as-is.
                String displayName2 = nickStr.length() == 0 ? "微信用户" + ((Object) userInfo.getId()) : nickStr;
                if (nameTv != null) {
                    nameTv.setText(displayName2);
                }
            }
        }
        // There is no branch for users who are neither mobile nor WeChat, so their avatar and name
        // keep whatever was shown before.
        return Unit.INSTANCE;
    }
}
