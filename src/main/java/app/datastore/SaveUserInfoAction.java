/*
 * A suspend edit block that writes a full UserInfoResponse into preferences and turns each missing
 * field into a fixed default, so every key it covers gets a value. create binds the captured
 * response and the preferences into a new instance, and invoke runs the body at once with Unit. It
 * writes the vip flag and both counts that SaveUseInfoAction and UserAssetEditBlock also write, so
 * whichever edit runs last decides those keys.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveUserInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;

  /**
   * Captured at construction and passed on by create; the body only reads it.
   */
  public final UserInfoResponse userInfo;

  public SaveUserInfoAction(UserInfoResponse userInfo, Continuation completion) {
    super(2, completion);
    this.userInfo = userInfo;
  }

  @Override
  public final Object invokeSuspend(Object obj) {

    ResultKt.throwOnFailure(obj);

    Object obj2 = preferences;

    Object obj3 = this.userInfo;
    Preferences.Key idKey = UserPreferences.idKey;
    // A null id is stored as -1; the login type below uses the same fallback.
    Integer num = ((UserInfoResponse) obj3).getId();
    ((MutablePreferences) obj2).set(idKey, new Integer(num != null ? num.intValue() : -1));

    Preferences.Key tokenKey = UserPreferences.tokenKey;
    String token = ((UserInfoResponse) obj3).getToken();
    // Null strings here and for nickname, head image url, expire time and mobile become the empty
    // string, so this block never writes null to those keys.
    if (token == null) {
      token = "";
    }
    ((MutablePreferences) obj2).set(tokenKey, token);

    Preferences.Key nicknameKey = UserPreferences.nicknameKey;
    String nickname = ((UserInfoResponse) obj3).getNickname();
    if (nickname == null) {
      nickname = "";
    }
    ((MutablePreferences) obj2).set(nicknameKey, nickname);

    Preferences.Key headImgUrlKey = UserPreferences.headImgUrlKey;
    String head_img_url = ((UserInfoResponse) obj3).getHead_img_url();
    if (head_img_url == null) {
      head_img_url = "";
    }
    ((MutablePreferences) obj2).set(headImgUrlKey, head_img_url);

    Preferences.Key loginTypeKey = UserPreferences.loginTypeKey;
    Integer login_type = ((UserInfoResponse) obj3).getLogin_type();
    ((MutablePreferences) obj2).set(loginTypeKey, new Integer(login_type == null ? -1 : login_type.intValue()));

    Preferences.Key isVipKey = UserPreferences.isVipKey;
    Integer usable_count = ((UserInfoResponse) obj3).getUsable_count();
    // The vip flag is derived, not read: a usable count of 3 gives true, while 0, a negative count
    // or null gives false.
    boolean for_count = usable_count != null && usable_count.intValue() > 0;
    ((MutablePreferences) obj2).set(isVipKey, for_count);

    Preferences.Key expireTimeKey = UserPreferences.expireTimeKey;
    String expire_time = ((UserInfoResponse) obj3).getExpire_time();
    if (expire_time == null) {
      expire_time = "";
    }
    ((MutablePreferences) obj2).set(expireTimeKey, expire_time);

    Preferences.Key isBindWechatKey = UserPreferences.isBindWechatKey;
    // A missing wechat binding is stored as false.
    Boolean bool = ((UserInfoResponse) obj3).is_bind_wechat();
    ((MutablePreferences) obj2).set(isBindWechatKey, bool != null ? bool.booleanValue() : false);

    Preferences.Key key = UserPreferences.mobileKey;
    String mobile = ((UserInfoResponse) obj3).getMobile();
    ((MutablePreferences) obj2).set(key, mobile != null ? mobile : "");

    Preferences.Key preferenceKey = UserPreferences.scoreCountKey;
    // Null score and usable counts are stored as 0, unlike id and login type, which fall back to
    // -1.
    Integer num_count = ((UserInfoResponse) obj3).getScore_count();
    ((MutablePreferences) obj2).set(preferenceKey, new Integer(num_count != null ? num_count.intValue() : 0));

    Preferences.Key usableCountKey = UserPreferences.usableCountKey;
    // With usable_count null this stores 0 and the vip flag above is false, so the two keys agree.
    Integer usable_count2 = ((UserInfoResponse) obj3).getUsable_count();
    ((MutablePreferences) obj2).set(usableCountKey, new Integer(usable_count2 != null ? usable_count2.intValue() : 0));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    SaveUserInfoAction action = (SaveUserInfoAction) create((MutablePreferences) obj, (Continuation) obj2);
    Unit u = Unit.INSTANCE;
    action.invokeSuspend(u);
    return u;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    SaveUserInfoAction action = new SaveUserInfoAction(this.userInfo, completion);
    action.preferences = obj;
    return action;
  }
}
