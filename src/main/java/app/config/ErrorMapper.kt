/*
 * Turns failures and plain values into one-entry string maps. toErrorMap checks a throwable's type
 * and picks a decoded key and value, while toMessageMap and toCodeMap wrap a message or a number
 * under their own decoded keys. Every key and value comes from StringDecoder or TextDecoder at the
 * point of use, so the maps carry no literal text. The public KEY_ fields are decoded once when
 * the object is first used.
 */
package app.config

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.crypt.StringDecoder
import com.google.gson.JsonParseException
import com.text.decode.TextDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException as HttpStatusException
import org.json.JSONException

object ErrorMapper {
    /**
     * JvmField exposes these decoded keys to Java as plain static fields rather than through
     * getters.
     */
    @JvmField
    val KEY_CODE = StringDecoder.decrypt2(byteArrayOf(), 216)
    @JvmField
    val KEY_MESSAGE = TextDecoder.decode(byteArrayOf(), 95)
    @JvmField
    val KEY_DETAIL = StringDecoder.decrypt2(byteArrayOf(), 60)
    @JvmField
    val KEY_URL = TextDecoder.decode(byteArrayOf(), 146)
    private val KEY_ERROR = StringDecoder.decrypt2(byteArrayOf(), 4)
    private val KEY_STATUS = TextDecoder.decode(byteArrayOf(), 170)
    private val KEY_TYPE = StringDecoder.decrypt2(byteArrayOf(), 84)

    @JvmStatic
    fun toErrorMap(throwable: Throwable): Map<String, String> {
        // Each branch yields a map with exactly one entry, and only the HTTP and ApiException
        // branches put a value taken from the throwable into it. A throwable that matches none of
        // the listed types falls to the else entry.
        return when (throwable) {
            is HttpStatusException -> arrayMapOf(
                StringDecoder.decrypt2(byteArrayOf(), 40) to throwable.code().toString()
            )

            is JsonParseException -> arrayMapOf(
                StringDecoder.decrypt2(byteArrayOf(), 51) to TextDecoder.decode(byteArrayOf(), 213)
            )

            is JSONException -> arrayMapOf(
                StringDecoder.decrypt2(byteArrayOf(), 110) to StringDecoder.decrypt2(byteArrayOf(), 175)
            )

            is ParseException -> arrayMapOf(
                StringDecoder.decrypt2(byteArrayOf(), 149) to StringDecoder.decrypt2(byteArrayOf(), 1)
            )

            is ConnectException -> arrayMapOf(
                TextDecoder.decode(byteArrayOf(), 180) to TextDecoder.decode(byteArrayOf(), 71)
            )

            is UnknownHostException -> arrayMapOf(
                TextDecoder.decode(byteArrayOf(), 49) to TextDecoder.decode(byteArrayOf(), 90)
            )

            is ApiException -> arrayMapOf(
                StringDecoder.decrypt2(byteArrayOf(), 232) to StringDecoder.decrypt2(byteArrayOf(), 252) + throwable.code
            )

            else -> arrayMapOf(
                TextDecoder.decode(byteArrayOf(), 77) to TextDecoder.decode(byteArrayOf(), 121)
            )
        }
    }

    @JvmStatic
    fun toMessageMap(message: String): Map<String, String> {
        // The message is stored unchanged under a decoded key.
        return arrayMapOf(
            StringDecoder.decrypt2(byteArrayOf(), 146) to message
        )
    }

    @JvmStatic
    fun toCodeMap(code: Int): Map<String, String> {
        // The code is written in decimal, so -1 becomes "-1".
        return arrayMapOf(
            TextDecoder.decode(byteArrayOf(), 65) to code.toString()
        )
    }
}
