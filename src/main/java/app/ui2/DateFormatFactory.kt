/*
 * Supplies a new year-month-day SimpleDateFormat in the Chinese locale on every call.
 */
package app.ui2

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatFactory : () -> Any {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
}
