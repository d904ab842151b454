/*
 * Wraps a result code, an optional message and an optional payload. The factory methods build
 * either a success that carries data with STATUS_OK or an error with no data.
 */
package app.core4

import com.d.wa.StringDecoder
import app.strings.decrypt2

data class Response2<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    companion object ResponseFactory {
        const val STATUS_OK = 0
        const val STATUS_ERROR = -1
        val factory get() = this

        fun <T> success(data: T): Response2<T> {
            return Response2(STATUS_OK, StringDecoder.decode(byteArrayOf(), 68), data)
        }

        fun <T> error(code: Int = STATUS_ERROR, message: String? = null): Response2<T> { // 默认值放在参数声明时
            return Response2(code, message, null)
        }
    }

    override fun toString(): String {
        // String concatenation prints a null message or null data as the text null rather than
        // failing.
        return decrypt2(byteArrayOf(), 96) + code + StringDecoder.decode(byteArrayOf(), 250) + message + StringDecoder.decode(byteArrayOf(), 4) + data + ")"
    }
}
