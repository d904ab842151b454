/*
 * Overrides the LogPrinter tag with a string decoded by StringDecoder.
 */
package app.prefs.keys

import app.log.LogPrinter
import com.strings.crypt.StringDecoder

internal object SettingsKeys : LogPrinter() {
    override var tag = StringDecoder.decryptBa(byteArrayOf(), 214)
}
