package app.login

/** The one-tap WeChat login screen's names for the WeChat sign-in states WeChatHelper holds. */
typealias LoginResult = LoginState

/** WeChat could not sign in (LoginError). */
typealias LoginFailure = LoginError

/** WeChat returned an auth code (LoginRequired). */
typealias LoginSuccess = LoginRequired
