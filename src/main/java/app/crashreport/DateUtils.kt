/*
 * Formats a date by pattern with a new SimpleDateFormat on each call, in the default locale.
 */
package app.crashreport

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
