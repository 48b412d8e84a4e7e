// Stand-in for XXPermissions' com.hjq.permissions.Permission constants (the library is not served here).
package com.hjq.permissions;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {}
}
