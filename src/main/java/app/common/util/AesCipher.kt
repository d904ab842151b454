package app.common.util

import android.util.Base64
import app.crypt.text.codec.core.TextDecoder
import com.d.wa.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stateless helper: encrypt encodes text with CHARSET, enciphers the bytes with a key and IV that
 * are both fitted to KEY_SIZE characters, and returns Base64. decrypt reverses these steps.
 */
object AesCipher {

    private val CHARSET = Charset.forName(TextDecoder.decode(byteArrayOf(), 80))
    /**
     * Both the key and the IV are fitted to this many characters before they are turned into
     * bytes.
     */
    private const val KEY_SIZE = 16
    @JvmField
    val PLACEHOLDER_TEXT = StringDecoder.decrypt2(byteArrayOf(), 182)
    private val ALGORITHM = TextDecoder.decode(byteArrayOf(), 115)
    private val KEY_ALGORITHM = StringDecoder.decrypt2(byteArrayOf(), 78)
    private val IV_ALGORITHM = StringDecoder.decrypt2(byteArrayOf(), 225)

    // Trims or pads the value to exactly KEY_SIZE characters.
    private fun padKey(key: String): String {
        // Example: a 20-character key keeps its first 16 characters, and a 16-character key is
        // returned unchanged.
        return when {
            key.length > KEY_SIZE -> key.substring(0, KEY_SIZE)
            // Shorter values are extended by appending a decoded filler string again and again.
            key.length < KEY_SIZE -> {
                StringBuilder(key).apply {
                    while (length != KEY_SIZE) {
                        append(StringDecoder.decrypt2(byteArrayOf(), 209))
                    }
                }.toString()
            }
            else -> key
        }
    }

    /**
     * Appends padString once per missing character. For example, source "abc" with padLength 5 and
     * padString "x" gives "abcxx". Sources of padLength or longer are returned unchanged.
     */
    private fun padTo(source: String, padLength: Int, padString: String): String {
        return if (source.length < padLength) StringBuilder().apply {
            append(source)
            for (index in 0 until padLength - source.length) {
                append(padString)
            }
        }.toString() else source
    }

    /**
     * NO_WRAP keeps the output on one line. decodeBase64 uses the same flag, so the two
     * round-trip.
     */
    private fun encodeBase64(string: ByteArray): String {
        return Base64.encodeToString(string, Base64.NO_WRAP)
    }

    private fun decodeBase64(string: String): ByteArray {
        return Base64.decode(string, Base64.NO_WRAP)
    }

    fun encrypt(text: String, key: String, iv: String): String {
        return encryptBytes(text.toByteArray(CHARSET), key, iv)
    }

    fun decrypt(text: String, key: String, iv: String): String {
        // Expects Base64 input like the output of encrypt.
        return decryptBytes(decodeBase64(text), key, iv)
    }

    fun decryptBytes(byteArray: ByteArray, key: String, iv: String): String {
        return try {
            val keySpec = makeKeySpec(padKey(key))
            val cipher = Cipher.getInstance(TextDecoder.decode(byteArrayOf(), 5))
            // The IV is fitted with padKey like the key, so the same key and iv strings passed to
            // encrypt and decrypt give matching cipher parameters.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(padKey(iv).toByteArray(CHARSET)))
            cipher
                .doFinal(byteArray)
                .toString(CHARSET)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure, such as a wrong key or corrupt input, the input bytes are decoded as
            // text and returned instead of an exception being thrown.
            byteArray.toString(CHARSET)
        }
    }

    fun encryptBytes(byteArray: ByteArray, key: String, iv: String): String {
        return try {
            val keySpec = makeKeySpec(padKey(key))
            val cipher = Cipher.getInstance(TextDecoder.decode(byteArrayOf(), 230))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(padKey(iv).toByteArray(CHARSET)))
            cipher
                .doFinal(byteArray)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed encryption gives an empty array, which Base64-encodes to an empty string.
            ByteArray(0)
        }.let { encryptedBuffer ->
            encodeBase64(encryptedBuffer)
        }
    }

    /**
     * Builds the key from the fitted key text encoded with CHARSET, paired with a decoded
     * algorithm name.
     */
    private fun makeKeySpec(key: String): SecretKeySpec {
        return SecretKeySpec(
            padTo(key, KEY_SIZE, TextDecoder.decode(byteArrayOf(), 142)).toByteArray(CHARSET),
            StringDecoder.decrypt2(byteArrayOf(), 215)
        )
    }
}
