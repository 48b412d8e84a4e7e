package request

/** Hears whether a permission (or consent) was granted or denied. */
interface PermissionCallback {
    /**
     * result may be null.
     */
    fun onGranted(result: Any?)

    fun onDenied()
}
