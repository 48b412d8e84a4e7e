package app.ui

import com.jalmelin.monitor.databinding.ActivityPlayBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ClockUpdater(
    private val binding: ActivityPlayBinding,
) {
    suspend fun run() {
        while (true) {
            // The time is formatted off the main thread using the device's default locale.
            val format = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
            withContext(Dispatchers.Main) {
                UpdateClockCoroutine(binding, format, null).invoke(this, null)
            }
            // The loop never exits by itself. It stops only through cancellation, which is checked
            // when withContext is entered and during the delay.
            delay(1000)
        }
    }
}
