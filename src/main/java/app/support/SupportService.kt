package app.support

/**
 * A Koin single the app declares; nothing calls members on it.
 */
class SupportService
