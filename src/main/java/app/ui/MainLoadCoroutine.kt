package app.ui

import com.jalmelin.monitor.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All of MainDataLoad runs on Dispatchers.IO. The caller resumes on its own dispatcher afterwards.
 */
suspend fun mainLoadCoroutine(activity: MainActivity) {
    withContext(Dispatchers.IO, MainDataLoad(activity))
}
