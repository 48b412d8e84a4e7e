package permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Initializers of the lazy values the screen bases create and never read.
 */
public final class LazyInitializers {
    /**
     * Both return Unit and have no side effects.
     */
    public static final Function0<Unit> ACTIVITY = () -> Unit.INSTANCE;

    public static final Function0<Unit> FRAGMENT = () -> Unit.INSTANCE;
}
