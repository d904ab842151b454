package app.config.crypto

import android.util.Base64
import com.d.wa.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Symmetric cipher helper with Base64 input and output.
 * On failure decryption returns the input bytes unchanged and encryption returns an empty string.
 *
 * Example:
 *   val enc = AesCipher.encrypt("hello", "password", "password")
 *   val dec = AesCipher.decrypt(enc, "password", "password")
 */
object AesCipher {
    private val charset = Charset.forName(StringDecoder.decode(byteArrayOf(), 11))
    val algorithm: String = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 5)
    private val mode = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 6)
    private val transformation = StringDecoder.decode(byteArrayOf(), 68)
    private val keyAlgorithm = StringDecoder.decode(byteArrayOf(), 189)
    private const val keyLength = 16

    private fun padRight(value: String, width: Int, pad: String): String {
        var len = value.length
        if (len < width) {
            val sb = StringBuilder()
            sb.append(value)
            for (index in 0 until (width - len) step 1) {
                sb.append(pad)
            }
            return sb.toString()
        }
        return value
    }

    private fun makeKeySpec(key: String): SecretKeySpec {
        // Keys shorter than 16 characters are padded; longer keys are used as they are.
        val padded = padRight(key, keyLength, app.crypt.StringDecoder.decrypt2(byteArrayOf(), 139))
        val keyBytes = padded.toByteArray(charset)
        return SecretKeySpec(keyBytes, app.crypt.StringDecoder.decrypt2(byteArrayOf(), 106))
    }

    private fun encodeBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun decodeBase64(base64: String): ByteArray {
        return Base64.decode(base64, Base64.NO_WRAP)
    }

    /**
     * Encrypt a plaintext and return Base64.
     */
    fun encrypt(plainText: String, key: String, iv: String): String {
        return encryptBytes(plainText.toByteArray(charset), key, iv)
    }

    /**
     * Decrypt a Base64-encoded ciphertext.
     */
    fun decrypt(base64CipherText: String, key: String, iv: String): String {
        return decryptBytes(decodeBase64(base64CipherText), key, iv)
    }

    /** Decrypts with the key as its own IV. */
    @JvmStatic
    fun decrypt(base64CipherText: String, key: String): String = decrypt(base64CipherText, key, key)

    /**
     * Decrypt raw bytes (not Base64).
     */
    fun decryptBytes(cipherBytes: ByteArray, key: String, iv: String): String {
        var result = cipherBytes
        try {
            val keySpec = makeKeySpec(key)
            val cipher = Cipher.getInstance(transformation)
            val ivSpec = IvParameterSpec(iv.toByteArray(charset))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            result = cipher.doFinal(cipherBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(result, charset)
    }

    /**
     * Encrypt raw bytes and return Base64 string.
     */
    fun encryptBytes(plainBytes: ByteArray, key: String, iv: String): String {
        var result = ByteArray(0)
        try {
            val keySpec = makeKeySpec(key)
            val cipher = Cipher.getInstance(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 234))
            val ivSpec = IvParameterSpec(iv.toByteArray(charset))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            result = cipher.doFinal(plainBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encodeBase64(result)
    }
}
