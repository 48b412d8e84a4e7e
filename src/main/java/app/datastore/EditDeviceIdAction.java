/*
 * A suspend edit block that writes one device id string under DeviceIdRepository.deviceIdKey;
 * create copies the captured id into a new instance bound to the preferences, and invoke runs it
 * immediately with Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class EditDeviceIdAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Captured once at construction and carried over by create, so every instance made from this one
   * writes the same id.
   */
  public final String deviceId;

  public EditDeviceIdAction(String deviceId, Continuation completion) {
    super(2, completion);
    this.deviceId = deviceId;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    ((MutablePreferences) this.preferences).set(DeviceIdRepository.deviceIdKey, this.deviceId);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    EditDeviceIdAction action = (EditDeviceIdAction) create((MutablePreferences) obj, (Continuation) obj2);
    Unit u = Unit.INSTANCE;
    action.invokeSuspend(u);
    return u;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    EditDeviceIdAction action = new EditDeviceIdAction(this.deviceId, completion);
    action.preferences = obj;
    return action;
  }

}
