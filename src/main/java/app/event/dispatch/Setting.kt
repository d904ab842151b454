/*
 * Holds a key, a flag and a value, and its toString joins all three with decoded text pieces
 * placed between them.
 */
package app.event.dispatch

import app.strings.StringCipher
import com.d.wa.StringDecoder

class Setting(val key: String, val flag: Boolean, val value: String) {

    override fun toString(): String {
        return StringCipher.decrypt(byteArrayOf(), 108) + key + StringDecoder.decode(
            byteArrayOf(),
            148
        ) + flag + StringCipher.decrypt(byteArrayOf(), 52) + value + StringDecoder.decode(
            byteArrayOf(),
            202
        )
    }
}
