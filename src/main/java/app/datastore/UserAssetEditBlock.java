/*
 * A suspend edit block that refreshes the asset part of the stored user state from a
 * UserAssetInfoResponse: vip flag, expire time, usable and score counts, and the give flag. create
 * binds the captured response and the preferences into a new instance, and invoke runs the body at
 * once. Its defaults for the shared keys match SaveUserInfoAction.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class UserAssetEditBlock extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  public final UserAssetInfoResponse assetInfo;

  public UserAssetEditBlock(UserAssetInfoResponse assetInfo, Continuation completion) {
    super(2, completion);
    this.assetInfo = assetInfo;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    Object obj2 = this.preferences;
    Object obj3;
    obj3 = this.assetInfo;
    Preferences.Key isVipKey = UserPreferences.isVipKey;
    Integer usableCount = ((UserAssetInfoResponse) obj3).getUsable_count();
    // Vip is true only for a usable count above zero, so a response with 0 or no count turns vip
    // off even if it was set before.
    boolean isVip = usableCount != null && usableCount.intValue() > 0;
    ((MutablePreferences) obj2).set(isVipKey, isVip);

    // A null expire time is stored as an empty string and null counts are stored as 0, so these
    // keys are overwritten on every run.
    String expireTime = ((UserAssetInfoResponse) obj3).getExpire_time();
    ((MutablePreferences) obj2).set(UserPreferences.expireTimeKey, expireTime != null ? expireTime : "");

    Integer usableCount3 = ((UserAssetInfoResponse) obj3).getUsable_count();
    ((MutablePreferences) obj2).set(UserPreferences.usableCountKey, new Integer(usableCount3 != null ? usableCount3.intValue() : 0));

    Integer scoreCount = ((UserAssetInfoResponse) obj3).getScore_count();
    ((MutablePreferences) obj2).set(UserPreferences.scoreCountKey, new Integer(scoreCount != null ? scoreCount.intValue() : 0));

    // Only the give flag is skipped when null, which keeps its previous value.
    if (((UserAssetInfoResponse) obj3).is_give() != null)
      ((MutablePreferences) obj2).set(UserPreferences.isGiveKey, ((UserAssetInfoResponse) obj3).is_give());
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    UserAssetEditBlock action = (UserAssetEditBlock) create((MutablePreferences) obj, (Continuation) obj2);
    Unit u = Unit.INSTANCE;
    action.invokeSuspend(u);
    return u;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    UserAssetEditBlock action = new UserAssetEditBlock(this.assetInfo, completion);
    action.preferences = obj;
    return action;
  }

}
