/*
 * Turns four user actions into navigation requests. Each method builds a target string, either
 * from app metadata or from text made by RootDetector.PermissionUtil. It passes that string with
 * two decoded strings to RouteNavigator.navigate, with a null first argument. The three properties
 * are getters, so they read AppSdk and the app_name resource again on every access rather than
 * caching.
 */
package app.crashreport

import app.bootstrap.AppSdk
import app.lifecycle.log.Logger2
import app.lifecycle.startup.AppContextHolder
import app.nav.launch.RouteNavigator
import app.strings.StringDecryptor
import com.d.wa.StringDecoder
import com.shjdha.android.R
import okio.ByteString
import root.detect.RootDetector

object FeedbackHelper {

    private val supportAddress get() = AppSdk.getChannel()
    val versionCode get() = AppSdk.getVersionCode()
    private val appName get() = AppContextHolder.AppContext.getString(R.string.app_name)

    fun showErrorDialog() {
        // The target is the metadata value for a decoded key with a decoded suffix appended.
        val url = AppSdk.getMetaData(StringDecryptor.decrypt2(byteArrayOf(), 130)) +
            (StringDecoder.decode(byteArrayOf(), 136))
        RouteNavigator.navigate(null, RouteNavigator.NavRequest(
            url,
            StringDecryptor.decrypt2(byteArrayOf(), 53),
            StringDecoder.decode(byteArrayOf(), 118)
        ))
    }

    fun shareLogs() {
        // The text is built from versionCode, appName and the channel value held in
        // supportAddress.
        val filePath = RootDetector.PermissionUtil.buildShareText(versionCode, appName, supportAddress)
        RouteNavigator.navigate(null, RouteNavigator.NavRequest(filePath, StringDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 246)))
    }

    fun uploadReport() {
        // Any failure while building the link falls back to a fixed value
        val reportUrl = try {
            // Each pair becomes "key=value"; with pairs a→1 and b→2 and separator S, the joined
            // string is "a=1Sb=2".
            val params = listOf(
                StringDecoder.decode(byteArrayOf(), 106) to AppSdk.getAppId(),
                StringDecoder.decode(byteArrayOf(), 34) to AppSdk.getMetaValue(),
                StringDecryptor.decrypt2(byteArrayOf(), 241) to AppSdk.getBuildType()
            )
            val string = params.joinToString(StringDecoder.decode(byteArrayOf(), 70)) { (k, v) -> "$k=$v" }.also { Logger2.logPayload(StringDecoder.decode(byteArrayOf(), 236) + it) }
            // The joined string's UTF-8 bytes become URL-safe Base64; for example "a=1" encodes to
            // "YT0x". Both the plain and the encoded forms are logged.
            val encoded = ByteString.of(*string.toByteArray()).base64Url().also { Logger2.logPayload(StringDecryptor.decrypt2(byteArrayOf(), 127) + it) }
            // The final link is the metadata value for a decoded key, then a decoded separator,
            // then the encoded parameters.
            AppSdk.getMetaData(StringDecryptor.decrypt2(byteArrayOf(), 86)) + StringDecryptor.decrypt2(byteArrayOf(), 184) + encoded
        } catch (e: Exception) {
            StringDecryptor.decrypt2(byteArrayOf(), 150)
        }
        RouteNavigator.navigate(null, RouteNavigator.NavRequest(reportUrl, StringDecryptor.decrypt2(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 181)))
    }

    fun sendFeedback() {
        // Follows the same pattern as shareLogs but uses buildFeedbackText and different decoded
        // strings.
        val filePath = RootDetector.PermissionUtil.buildFeedbackText(versionCode, appName, supportAddress)
        RouteNavigator.navigate(null, RouteNavigator.NavRequest(filePath, StringDecryptor.decrypt2(byteArrayOf(), 130), StringDecryptor.decrypt2(byteArrayOf(), 4)))
    }
}
