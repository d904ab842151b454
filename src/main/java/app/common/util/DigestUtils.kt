/*
 * Hashes strings with MessageDigest and renders the digest as lowercase hex. The three hash
 * functions share that path and differ only in the algorithm name each one decodes per call.
 */
package app.common.util

import app.text.codec.StringCodec
import com.d.wa.StringDecoder
import java.security.MessageDigest

object DigestUtils {
    fun hashString1(input: String): String {
        // Any failure, such as an algorithm the platform lacks, is printed and returned as an
        // empty string instead of being thrown.
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 177))
            val hashBytes = digest.digest(input.toByteArray())
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHexString(hashBytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in hashBytes) {
            // Masking with 0xff maps negative bytes into 0..255, so -1 gives "ff" rather than
            // "ffffffff".
            val hex = Integer.toHexString(b.toInt() and 0xff)
            // Values 0 to 15 give one digit (for example, 10 gives "a"), and only these get the
            // decoded prefix.
            if (hex.length < 2) {
                sb.append(StringDecoder.decode(byteArrayOf(), 206))
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    fun hashString2(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 118))
            val hashBytes = digest.digest(input.toByteArray())
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hashString3(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringCodec.decode(byteArrayOf(), 69))
            val hashBytes = digest.digest(input.toByteArray())
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
