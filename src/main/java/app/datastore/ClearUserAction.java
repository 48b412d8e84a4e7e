/*
 * A two-argument suspend block that empties a MutablePreferences: create binds the preferences
 * object to a fresh instance, and invoke runs the body on it at once.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ClearUserAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows only if the incoming result is a Kotlin Result failure; invoke passes Unit, so from
    // there the body goes straight to clear and removes every stored key.
    ResultKt.throwOnFailure(obj);
    ((MutablePreferences) this.preferences).clear();
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ClearUserAction action = (ClearUserAction) create((MutablePreferences) obj, (Continuation) obj2);
    Unit u = Unit.INSTANCE;
    action.invokeSuspend(u);
    return u;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    ClearUserAction action = new ClearUserAction(2, completion);
    action.preferences = obj;
    return action;
  }

  public ClearUserAction(int arity, Continuation completion) {
    super(arity, completion);
  }

}
