package app.manager

import android.content.Context

/**
 * A Koin single the app declares around the application context; nothing calls members on it.
 */
class ContextManager(val context: Context)
