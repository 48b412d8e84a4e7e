/*
 * Resume frame for PreferenceMapper.emit: it holds the result delivered on resumption and a state
 * number, then re-enters emit with itself.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceIdMapContinuation extends ContinuationImpl {
  public Object result;
  /**
   * The OR on resume keeps the low state bits, so state 1 becomes 0x80000001.
   */
  public int label;
  public final PreferenceMapper collector;

  public DeviceIdMapContinuation(PreferenceMapper collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // marks the call as resumed
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }

}
