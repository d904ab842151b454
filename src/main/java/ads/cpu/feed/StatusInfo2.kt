/*
 * Gson-mapped status record with name, code and status strings, where code is read from the "c"
 * key; toString joins decoded labels with the fields.
 */
package ads.cpu.feed

import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StatusInfo2 : Serializable {

    @SerializedName("name")
    val name = ""

    @SerializedName("c")
    val code = ""

    @SerializedName("status")
    val status = ""

    /**
     * Recomputed on every read by comparing status with a decoded constant, so it always follows
     * the current status.
     */
    val isOk: Boolean
        get() = status == StringDecoder.decrypt(byteArrayOf(), 147)

    override fun toString(): String {
        return app.crypt.StringDecoder.decrypt2(byteArrayOf(),60) + name + app.crypt.StringDecoder.decrypt2(byteArrayOf(),71) + code + app.crypt.StringDecoder.decrypt2(byteArrayOf(),156) + status + StringDecoder.decrypt(byteArrayOf(),109)
    }
}
