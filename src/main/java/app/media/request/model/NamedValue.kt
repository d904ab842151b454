/*
 * Groups a name, a type and a value as three strings; toString places decoded text from
 * TextDecoder and StringDecoder between them.
 */
package app.media.request.model

import app.guard.codec.text.decoder.TextDecoder
import com.d.wa.StringDecoder

data class NamedValue(val name:String, val type:String, val value:String) {

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 0) + name +
                StringDecoder.decode(byteArrayOf(), 199) + type +
                StringDecoder.decode(byteArrayOf(), 3) + value +
                TextDecoder.decode(byteArrayOf(), 149)
    }
}
