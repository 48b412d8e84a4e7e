package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Hands on to kotlinx.coroutines' CoroutineScope(context) and keeps that scope's context. */
public final class ScopeHolder {
    public final CoroutineContext coroutineContext;

    public ScopeHolder(CoroutineContext context) {
        // CoroutineScope(context) adds a Job when the context has none, so the kept context always
        // holds a Job.
        this.coroutineContext = CoroutineScopeKt.CoroutineScope(context).getCoroutineContext();
    }
}
