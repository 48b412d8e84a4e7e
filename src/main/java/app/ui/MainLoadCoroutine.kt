package app.ui

import com.jalmelin.monitor.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All of GlideCacheClearer runs on Dispatchers.IO. The caller resumes on its own dispatcher afterwards.
 */
suspend fun mainLoadCoroutine(activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, GlideCacheClearer(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
