package app.manager

/**
 * A Koin single the app declares; nothing calls members on it.
 */
class StateManager
