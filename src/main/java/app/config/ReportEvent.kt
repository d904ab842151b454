/*
 * Holds one report record that Gson maps by its SerializedName keys. The counter and type fields
 * default to decoded text, and the helpers turn that text into a number or a flag.
 */
package app.config

import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName

data class ReportEvent(
    @SerializedName("atCtr")
    var atCounter: String? = null,
    @SerializedName("atTime")
    var atTime: Long = 0L,
    @SerializedName("reportCtr")
    var reportCtr: String? = app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 216),
    @SerializedName("actType")
    var actType: String = StringDecoder.decode(byteArrayOf(), 215),
    @SerializedName("sfCtr")
    var sfCtr: String? = app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 157),
    @SerializedName("scit")
    var scit: String? = app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 14),
    @FieldAlias("r1")
    var title: String = "",
    @FieldAlias("q1")
    var items: List<TaskInfo>? = null
) {
    fun hasItems(): Boolean = !items.isNullOrEmpty()


    /**
     * Any parse failure, such as non-digit text or a value beyond Int range, gives 0, so the
     * result can't tell "0" from bad input.
     */
    fun actTypeAsInt(): Int =
        try {
            actType.toInt()
        } catch (e: Exception) {
            0
        }
    /**
     * Null reportCtr never matches, so it reads as disabled.
     */
    fun isReportEnabled(): Boolean = reportCtr == StringDecoder.decode(byteArrayOf(), 177)

    fun isAtEnabled(): Boolean { val s = atCounter
        return s == StringDecoder.decode(byteArrayOf(), 72) }
}
