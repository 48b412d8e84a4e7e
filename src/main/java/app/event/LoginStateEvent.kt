package app.event

/**
 * Posted on EventBus whenever the stored user changes: whether a real (non-tourist) login holds.
 */
data class LoginStateEvent(val isLogin: Boolean)
