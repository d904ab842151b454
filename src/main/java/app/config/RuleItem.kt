/*
 * Gson-mapped rank and delay strings that RuleConfig.getDelayMap parses into numbers, with a
 * custom toString.
 */
package app.config

import app.crypt.StringDecoder
import com.d.wa.StringCipher
import com.google.gson.annotations.SerializedName

data class RuleItem(@SerializedName("rank") val rank: String, @SerializedName("delay") val delay: String) {
    override fun toString(): String {
        return StringCipher.decrypt(byteArrayOf(), 208) + rank + StringDecoder.decrypt2(byteArrayOf(), 15) + delay + ")"
    }
}
