package app.netcheck

/** Fixed app values. */
object AppConstants {
    /** The support line the "my" page dials (the profile tab's fallback number). */
    const val servicePhone = "4001234567"
}
