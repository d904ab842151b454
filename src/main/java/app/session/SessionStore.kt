/*
 * One shared instance reads and writes string entries through KvStore, and logs warnings and
 * errors to the default log under the tag "session".
 */
package app.session

import app.log.LogPrinter
import app.util.KvStore

/** The session's stored entries (over the app's KvStore) and its log. */
class SessionStore private constructor() {
    /**
     * Returns this instance unchanged.
     */
    fun countMatches(): SessionStore = this

    fun countEntries(): SessionStore = this

    fun getString(key: String, defValue: String): String? = KvStore.getString(key, defValue)

    fun putString(key: String, value: String) = KvStore.putString3(key, value)

    fun logWarning(message: String) = LogPrinter.DEFAULT.warn("session", message)

    /**
     * toString() logs a null message as the text "null".
     */
    fun resolveEntry(message: String?) = LogPrinter.DEFAULT.error("session", message.toString())

    companion object {
        // This is the only instance, since the constructor is private.
        @JvmField
        val entriesByKey = SessionStore()
    }
}
