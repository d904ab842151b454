package app.crypt.text.codec.strings

import android.util.Base64 as Base64Helper
import com.d.wa.StringCipher

object StringDecoder {
    // Base64-decodes the data first, then decrypts it with the given key.
    @JvmStatic
    fun decode(src: ByteArray, i: Int): String = decrypt2(src, i)

    @JvmStatic
    fun decrypt2(src: ByteArray, i: Int): String {
        return StringCipher.decrypt(Base64Helper.decode(src, 0), i)
    }
}
