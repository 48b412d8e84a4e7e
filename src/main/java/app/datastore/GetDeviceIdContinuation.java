package app.datastore;

import coroutine.Continuation;

import suspending.BaseContinuationImpl;

public final class GetDeviceIdContinuation extends BaseContinuationImpl {
  public Object savedValue;
  public Object result;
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
