/*
 * Pairs an integer key with a NamedValue; because index and slot are declared in the class body,
 * data-class equality, hashing and copy ignore them.
 */
package app.media.request.model

import app.guard.codec.text.decoder.TextDecoder
import app.core2.ValueSupplier
import com.d.wa.StringDecoder

data class KeyedSlot(val key:Int, val value: NamedValue):Any(){
    var index=0
    var slot: ValueSupplier<Boolean>?=null

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 205) + key +
                TextDecoder.decode(byteArrayOf(), 40) + value + StringDecoder.decode(byteArrayOf(), 181)
    }
}
