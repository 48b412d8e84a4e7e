package app.repository

/**
 * A type the app resolves from Koin by index (DependencyProvider); nothing calls members on it.
 */
class ConfigRepository
