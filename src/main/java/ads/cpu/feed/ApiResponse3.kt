/*
 * Generic serializable wrapper that Gson fills from a JSON object's "res" payload and "version"
 * string; toString places both between decoded text pieces.
 */
package ads.cpu.feed

import app.util.security.strings.codec.StringCipher
import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiResponse3<T> : Serializable {

    @SerializedName("res")
    var result: T? = null

    @SerializedName("version")
    var version: String = ""

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 143) + this.version + StringCipher.decode(byteArrayOf(), 207) + this.result + ")"
    }
}
