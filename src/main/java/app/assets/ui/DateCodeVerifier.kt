package app.assets.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The code of the day (yyMMdd), shown next to the last sync date. */
object DateCodeVerifier {
    fun dateCode(): String = SimpleDateFormat("yyMMdd", Locale.US).format(Date())
}
