package focus;

import java.util.HashMap;

/** Unidentified registry that TaskDispatcher's focus branch reads before it requests focus. */
public final class FocusRegistry {
    /**
     * A static, unsynchronised raw map shared by the whole process; use it from a single thread.
     */
    public static final HashMap map = new HashMap();
}
