/*
 * Turns strings into hex digest text. Each digest method gets an algorithm name from a string
 * decoder, runs the input's UTF-8 bytes through a MessageDigest and hands the hash to toHex. The
 * three methods differ only in the decoder call that names the algorithm.
 */
package app.config.crypto

import com.d.wa.StringDecoder
import app.strings.decrypt2
import java.security.MessageDigest

object Hasher {
    fun digestPrimary(input: String): String {
        // Any failure, such as an algorithm name MessageDigest does not support, is caught below
        // and returns an empty string instead of throwing.
        return try {
            val algorithm = decrypt2(byteArrayOf(), 114)
            val digester = MessageDigest.getInstance(algorithm)
            val byteArray = input.toByteArray(Charsets.UTF_8)
            val hash = digester.digest(byteArray)
            toHex(hash)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestSecondary(input: String): String {
        return try {
            val algorithm = decrypt2(byteArrayOf(), 7)
            val digester = MessageDigest.getInstance(algorithm)
            val byteArray = input.toByteArray(Charsets.UTF_8)
            val hash = digester.digest(byteArray)
            toHex(hash)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestTertiary(input: String): String {
        return try {
            val algorithm = StringDecoder.decode(byteArrayOf(), 241)
            val digester = MessageDigest.getInstance(algorithm)
            val byteArray = input.toByteArray(Charsets.UTF_8)
            val hash = digester.digest(byteArray)
            toHex(hash)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(bytes: ByteArray): String {
        val builder = StringBuilder()
        for (byte in bytes) {
            // Masking with 0xFF turns the signed byte into 0..255. So -1 becomes 255 and prints as
            // ff, not a sign-extended ffffffff, while a byte of 10 gives the single digit a and
            // takes the padding branch.
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            // pad single-digit values to two characters
            if (hex.length < 2) builder.append(StringDecoder.decode(byteArrayOf(), 240))
            builder.append(hex)
        }
        return builder.toString()
    }
}
