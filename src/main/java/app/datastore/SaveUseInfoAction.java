/*
 * A suspend edit block that copies the usable and score counts and the give flag from a
 * UseInfoBean into preferences; create binds the captured bean and the preferences into a new
 * instance, and invoke runs the body at once.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import com.ralterix.android.repository.network.api.model.UseInfoBean;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveUseInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Passed unchanged to every copy that create makes, so each of them reads the same bean object.
   */
  public final UseInfoBean info;

  public SaveUseInfoAction(UseInfoBean info, Continuation completion) {
    super(2, completion);
    this.info = info;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    Object obj2 = preferences;
    Object obj3 = this.info;
    ((MutablePreferences) obj2).set(UserPreferences.usableCountKey, new Integer(((UseInfoBean) obj3).getUsable_count()));
    ((MutablePreferences) obj2).set(UserPreferences.scoreCountKey, new Integer(((UseInfoBean) obj3).getScore_count()));
    // A null give flag leaves whatever isGiveKey held before, while both counts are overwritten on
    // every run; UserAssetEditBlock uses the same rule for this key.
    if (((UseInfoBean) obj3).is_give() != null)
      ((MutablePreferences) obj2).set(UserPreferences.isGiveKey, ((UseInfoBean) obj3).is_give());
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    SaveUseInfoAction action = (SaveUseInfoAction) create((MutablePreferences) obj, (Continuation) obj2);
    Unit u = Unit.INSTANCE;
    action.invokeSuspend(u);
    return u;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    SaveUseInfoAction action = new SaveUseInfoAction(this.info, completion);
    action.preferences = obj;
    return action;
  }

}
