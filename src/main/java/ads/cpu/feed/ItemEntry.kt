/*
 * Data holder pairing a name with up to two optional AdNode values; the mutable Handle is declared
 * in the body, so data-class equality, hashCode and copy ignore it.
 */
package ads.cpu.feed

import app.ad.nativeview.AdNode
import app.ad.core.service.manager.handle.Handle
import com.d.wa.StringDecoder

data class ItemEntry(val name: String, val first: AdNode? = null, val second: AdNode? = null) {
    var extra: Handle? = null

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(),207) + name + app.crypt.StringDecoder.decrypt2(byteArrayOf(),29) + first + app.crypt.StringDecoder.decrypt2(byteArrayOf(),208) + second + StringDecoder.decrypt(byteArrayOf(),244)
    }
}
