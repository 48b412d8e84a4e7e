package app.login

/**
 * The WeChat sign-in state that WeChatHelper holds and the login screen follows.
 */
interface LoginState

/** WeChat could not sign in: the message is shown. */
data class LoginError(val message: String) : LoginState

/** WeChat returned an auth code: the app signs in with it. */
data class LoginRequired(val code: String) : LoginState
