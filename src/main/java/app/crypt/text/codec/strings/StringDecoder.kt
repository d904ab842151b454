package app.crypt.text.codec.strings

import com.d.wa.StringCipher

object StringDecoder {
    // Base64-decodes the data first, then decrypts it with the given key.
    @JvmStatic
    fun decrypt2(src: ByteArray, i: Int): String {
        return StringCipher.decrypt(Base64Helper.decode(src, 0), i)
    }
}
