package ui

/** What a granted request hands on when it carries nothing (PermissionResultAction kind 2). */
object UiEvent {
    /**
     * Unit is a singleton, so every granted request hands on the same object.
     */
    @JvmField
    val grantedAction: Any = Unit
}
