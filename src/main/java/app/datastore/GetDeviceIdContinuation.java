/*
 * Resume frame for DeviceIdRepository.getOrCreateDeviceId: it holds the resumed result, a state
 * number and a saved value, and calls that method again with itself on resume.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDeviceIdContinuation extends ContinuationImpl {
  public Object savedValue;
  public Object result;
  /**
   * As with the other resume frames, only the sign bit is set on resume, so the state number in
   * the low bits survives.
   */
  public int label;
  public final DeviceIdRepository owner;

  public GetDeviceIdContinuation(DeviceIdRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // marks the call as resumed
    this.label |= Integer.MIN_VALUE;
    return this.owner.getOrCreateDeviceId(this);
  }

}
