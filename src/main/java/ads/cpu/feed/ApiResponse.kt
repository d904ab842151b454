/*
 * Generic Gson-mapped response envelope: an error number that stays -1 until parsed, a sid string
 * and a nullable typed payload, with toString joining decoded labels between the values.
 */
package ads.cpu.feed

import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiResponse<T> : Serializable {
    @SerializedName("errno")
    var errno = -1

    @SerializedName("sid")
    var sid = ""

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(),116) + errno + app.crypt.StringDecoder.decrypt2(byteArrayOf(),8) + sid + app.crypt.StringDecoder.decrypt2(byteArrayOf(),89) + data + ")"
    }

}
