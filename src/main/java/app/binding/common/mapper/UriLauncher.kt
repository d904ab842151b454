package app.binding.common.mapper

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

/** Checks the URIs a web page opens: web URIs (http/https) go on to [consumer]; others are refused (0). */
class UriLauncher(private val consumer: Consumer<Uri>) {
    fun openUri(url: String): Int {
        val uri = Uri.parse(url)
        if (!isWebUri(uri)) return 0
        consumer.accept(uri)
        return 1
    }

    fun isWebUri(uri: Uri?): Boolean = uri?.scheme?.lowercase() in setOf("http", "https")
}
