package app.datastore;

import coroutine.Continuation;

import suspending.BaseContinuationImpl;

public final class UserMapContinuation extends BaseContinuationImpl {
  public Object result;
  public int label;

  public final PreferenceMapper collector;

  public UserMapContinuation(PreferenceMapper collector, Continuation completion) {
    super(completion);

    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // marks the call as resumed
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }

}
