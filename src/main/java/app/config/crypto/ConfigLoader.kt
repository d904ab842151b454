package app.config.crypto

import android.content.Context
import app.core4.Response2
import com.d.wa.StringDecoder

/**
 * Load an encrypted asset config, decrypt it, and return the plaintext wrapped in a [Response2].
 *
 * Note: the password is used both as the key and as the IV.
 */
object ConfigLoader {

    private val prefix = StringDecoder.decode(byteArrayOf(), 33)

    private fun withPrefix(key: String): String {
        val hashed = decodeKey(key)
        return StringDecoder.decode(byteArrayOf(), 2) + hashed
    }

    private fun decodeKey(key: String): String {
        return Hasher.digestTertiary(key)
    }

    fun loadConfig(context: Context, name: String, password: String): Response2<String> {
        // The password is a secret and is kept out of the log
        Logger2.debug(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 47) + name)

        // 1. Build the asset path
        val ext = withPrefix(name)
        val result: Response2<String>? = if (ext.isEmpty()) {
            Response2.factory.error(
                message = StringDecoder.decode(byteArrayOf(), 57) + ext + "]"
            )
        } else {
            // 2. Read encrypted content
            val encryptedBase64Text = AssetReader.readAsset(context, ext)
            if (encryptedBase64Text.isNullOrEmpty()) {
                Response2.factory.error(
                    message = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 233) + encryptedBase64Text + "]"
                )
            } else {
                // 3. Decrypt using password
                val decrypted = AesCipher.decrypt(encryptedBase64Text, password, password)
                if (decrypted.isEmpty()) {
                    Response2.factory.error(
                        message = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 206) + decrypted + "]"
                    )
                } else {
                    Response2.factory.success(decrypted)
                }
            }
        }

        return result ?: Response2.factory.error(
            message = StringDecoder.decode(byteArrayOf(), 157)
        )
    }
}
