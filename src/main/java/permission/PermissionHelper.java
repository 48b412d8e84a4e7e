package permission;

/** Unidentified helper of DispatchTask kind 21 (nothing in the tree builds that kind). */
public class PermissionHelper {
    /**
     * Static: one value for the whole process, not kept across restarts.
     */
    public static int state;
}
