/*
 * Runs device and app environment checks. Each check reads a value, logs a message and returns a
 * Boolean. isRooted walks ordered build probes, and its first hit logs, reports an analytics event
 * once per event name and returns true. The other checks read the tamper checker, the SDK switch,
 * the session's tertiary item, a resource flag and a stored key, and return false at the first
 * condition met. The report builders join an event code, name and message behind a metadata tag,
 * log the text and return it. PermissionUtil writes app details to a cache file and returns its
 * URI.
 */
package root.detect

import android.os.Build
import app.cache.store.KvStore
import app.lifecycle.startup.AppContextHolder
import app.log.Logger2
import app.prefs.api.SharedPrefsFacade
import app.core.detect.reflect.DeviceInfo
import app.bootstrap.AnalyticsTracker
import app.bootstrap.AppSdk
import app.session.store.SessionManager
import app.sysprop.ResourceLookup
import app.safety.EnvironmentChecker
import app.text.codec.impl.cipher.StringCipher
import com.d.wa.StringDecoder
import java.io.File
import java.util.Locale

/**
 * Being an object, its fields are decoded once, the first time the object is used.
 */
object RootDetector {

    private val collectCandidates = listOf<String>()

    private val AdJsonFetcher = listOf(StringDecoder.decode(byteArrayOf(), 142))
    private val tag = StringDecoder.decode(byteArrayOf(), 138)
    private val lazyInstance = StringCipher.decode(byteArrayOf(), 226)

    /**
     * The probes run in a fixed order and stop at the first hit, so only that probe's event is
     * reported for a given call; false means every probe missed.
     */
    fun isRooted(): Boolean {
        // The default locale is used here, while the later probes call lowercase() without a
        // locale and so use the root locale.
        val buildType = Build.TYPE.lowercase(Locale.getDefault())
        if (buildType.contains(StringCipher.decode(byteArrayOf(), 153)) || buildType.contains(StringDecoder.decode(byteArrayOf(), 190))) {
            logDetection(StringCipher.decode(byteArrayOf(), 62), StringCipher.decode(byteArrayOf(), 236))
            reportEventOnce(
                StringDecoder.decode(byteArrayOf(), 76)
            )
            return true
        }

        val buildTagsField = DeviceInfo.fieldsOf(Build::class.java)
        // Only a Boolean true counts as a hit, so a null or non-Boolean field value falls through
        // to the next probe.
        if (buildTagsField.getStaticValue(fieldName = StringCipher.decode(byteArrayOf(), 172)) == true) {
            logDetection(StringCipher.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 47))
            reportEventOnce(StringCipher.decode(byteArrayOf(), 152))
            return true
        }

        // Each candidate is matched as a substring of the lowercased fingerprint, and the first
        // match wins.
        collectCandidates.firstOrNull { Build.FINGERPRINT.lowercase().contains(it) }?.let { match ->
            logDetection(StringDecoder.decode(byteArrayOf(), 44), StringCipher.decode(byteArrayOf(), 177) + Build.FINGERPRINT)
            reportEventOnce(StringDecoder.decode(byteArrayOf(), 76))
            return true
        }

        // Same substring test as above, but against Build.HOST.
        AdJsonFetcher.firstOrNull { Build.HOST.lowercase().contains(it) }?.let { match ->
            logDetection(StringCipher.decode(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 111) + Build.HOST)
            reportEventOnce(StringCipher.decode(byteArrayOf(), 107))
            return true
        }

        val tags = Build.TAGS.lowercase()
        if (tags.contains(StringDecoder.decode(byteArrayOf(), 208))) {
            logDetection(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 227) + Build.TAGS)
            reportEventOnce(StringDecoder.decode(byteArrayOf(), 144))
            return true
        }

        val strictModeField = DeviceInfo.fieldsOf(Build::class.java)
        // This uses the overload that takes an explicit null, as a static read with no instance
        // does.
        if (strictModeField.getStaticValue(null, StringDecoder.decode(byteArrayOf(), 212)) == true) {
            logDetection(StringCipher.decode(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 223))
            reportEventOnce(StringCipher.decode(byteArrayOf(), 40))
            return true
        }

        return false
    }

    /**
     * The four checks are ordered: tampering, then flag A on the session's tertiary item, then a
     * boolean resource, then a stored key. Each check that fires logs once and returns false.
     */
    fun isEnvironmentSafe(): Boolean {
        if (EnvironmentChecker.isAppTampered()) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 223))
                .log(StringDecoder.decode(byteArrayOf(), 152))
            return false
        }

        // A null tertiary item skips this check and does not fail it.
        val config = SessionManager.Companion.getInstance().getTertiaryItem()
        if (config != null && config.isFlagAEnabled()) {
            Logger2.getLogger(StringCipher.decode(byteArrayOf(), 205))
                .log(StringDecoder.decode(byteArrayOf(), 96))
            return false
        }

        val context = AppContextHolder.getContext()
        val safetyFlag = ResourceLookup.getBoolean(context, StringDecoder.decode(byteArrayOf(), 163))

        if (safetyFlag) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 99))
                .log(StringDecoder.decode(byteArrayOf(), 181))
            return false
        }

        // Because && short-circuits, KvStore is read only when the SDK is enabled; a missing key
        // reads as false.
        val legacyFlag = AppSdk.isSdkEnabled() &&
                KvStore.getBoolean(StringCipher.decode(byteArrayOf(), 93), false)

        if (legacyFlag) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 131))
                .log(StringCipher.decode(byteArrayOf(), 197))
            return false
        }

        return true
    }

    /**
     * Returns false only when a tertiary item exists and reports show-privacy as disabled; with no
     * item it returns true.
     */
    fun checkPrivacy(): Boolean {
        val config = SessionManager.Companion.getInstance().getTertiaryItem()

        if (config != null && !config.isShowPrivacyEnabled()) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 181))
                .log(StringDecoder.decode(byteArrayOf(), 113))
            return false
        }
        return true
    }

    /**
     * Tampering is tested before the SDK switch, so a tampered app always logs the tamper message
     * even when the SDK is also enabled.
     */
    fun checkAppIntegrity(): Boolean {
        if (EnvironmentChecker.isAppTampered()) {
            Logger2.getLogger(StringCipher.decode(byteArrayOf(), 50))
                .log(StringDecoder.decode(byteArrayOf(), 21))
            return false
        }

        if (AppSdk.isSdkEnabled()) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 66))
                .log(StringCipher.decode(byteArrayOf(), 10))
            return false
        }

        return true
    }

    /**
     * Same two checks in the same order as checkAppIntegrity, differing only in the logged texts.
     */
    fun checkSdkIntegrity(): Boolean {
        if (EnvironmentChecker.isAppTampered()) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 136))
                .log(StringCipher.decode(byteArrayOf(), 90))
            return false
        }

        if (AppSdk.isSdkEnabled()) {
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 138))
                .log(StringCipher.decode(byteArrayOf(), 164))
            return false
        }

        return true
    }

    /**
     * Returns false only when a tertiary item exists and flag A is on; a null item returns true.
     * getInstance is called twice, so both calls must yield the same item for the !! to hold.
     */
    fun isRestrictedByConfig(): Boolean {
        val sessionManager = SessionManager.Companion
        return !(sessionManager.getInstance().getTertiaryItem() != null &&
                sessionManager.getInstance().getTertiaryItem()!!.isFlagAEnabled())
    }

    /**
     * Writes two fixed decoded values; the type and details arguments do not reach the output.
     */
    fun logDetection(type: String, details: String) {
        Logger2.write(
            StringDecoder.decode(byteArrayOf(), 208),
            StringCipher.decode(byteArrayOf(), 71)
        )
    }

    /**
     * String concatenation turns eventCode into its decimal text, so 42 appears as "42". The
     * separator placed between the tag and the report depends on whether the SDK is enabled.
     */
    fun buildReport(eventCode: Int, eventName: String, message: String): String {
        val fullReport = StringDecoder.decode(byteArrayOf(), 171) + eventCode + StringDecoder.decode(byteArrayOf(), 23) + eventName +
                StringCipher.decode(byteArrayOf(), 162) + message
        val sdkInstance = AppSdk
        val debugTag = sdkInstance.getMetaData(StringCipher.decode(byteArrayOf(), 59))

        val finalMessage = if (sdkInstance.isSdkEnabled()) {
            debugTag + StringDecoder.decode(byteArrayOf(), 176) + fullReport
        } else {
            debugTag + StringDecoder.decode(byteArrayOf(), 118) + fullReport
        }

        Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 55)).log(StringCipher.decode(byteArrayOf(), 54) + finalMessage)
        return finalMessage
    }

    /**
     * Builds the same shape as buildReport, but the separator depends on flag A. A null tertiary
     * item compares as not true and takes the else branch.
     */
    fun buildSessionReport(eventCode: Int, eventName: String, message: String): String {
        val fullReport = StringCipher.decode(byteArrayOf(), 143) + eventCode + StringCipher.decode(byteArrayOf(), 91) + eventName +
                StringCipher.decode(byteArrayOf(), 107) + message
        val debugTag = AppSdk.getMetaData(StringDecoder.decode(byteArrayOf(), 167))
        val isStrictMode = SessionManager.Companion.getInstance().getTertiaryItem()?.isFlagAEnabled() == true

        val finalMessage = if (isStrictMode) {
            debugTag + StringCipher.decode(byteArrayOf(), 24) + fullReport
        } else {
            debugTag + StringDecoder.decode(byteArrayOf(), 44) + fullReport
        }

        Logger2.getLogger(StringCipher.decode(byteArrayOf(), 14)).log(StringDecoder.decode(byteArrayOf(), 238) + finalMessage)
        return finalMessage
    }

    // Sends the event only once; the sent state is stored under the event name.
    fun reportEventOnce(eventName: String, metrics: HashMap<String, String>? = null) {
        // Checking and setting the flag are separate steps. If logEvent throws, the flag is never
        // stored and the event is sent again on the next call.
        if (!SharedPrefsFacade.getBoolean2(eventName, false)) {
            // A null metrics map becomes an empty map. toMap gives the tracker a read-only copy
            // rather than the caller's HashMap.
            AnalyticsTracker.logEvent(eventName, metrics?.toMap() ?: emptyMap())
            SharedPrefsFacade.putBoolean(eventName, true)
        }
    }

    /** Writes the app's details for the feedback or share page into the cache; the page opens the file's url. */
    object PermissionUtil {
        fun buildShareText(versionCode: Int, appName: String, address: String) = write("share", versionCode, appName, address)

        fun buildFeedbackText(versionCode: Int, appName: String, address: String) = write("feedback", versionCode, appName, address)

        private fun write(name: String, versionCode: Int, appName: String, address: String): String {
            // Passing the same name twice targets the same file, so each call replaces the
            // previous contents.
            val file = File(AppContextHolder.getContext().cacheDir, "$name.txt")
            // The contents are three lines: app name, version code and address. writeText uses
            // UTF-8 and throws an IOException on failure.
            file.writeText("$appName\n$versionCode\n$address")
            // This is a file: URI that points into the app's cache directory.
            return file.toURI().toString()
        }
    }
}
