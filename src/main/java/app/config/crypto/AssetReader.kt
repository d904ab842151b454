/*
 * Reads a whole asset into memory in 1024-byte chunks and returns it as a string, or null when
 * opening or reading throws.
 */
package app.config.crypto

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {

    /**
     * Read asset file content as a string in the default charset.
     * Returns null if the asset cannot be read.
     */
    fun readAsset(context: Context, fileName: String): String? {
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        return try {
            inputStream = context.assets.open(fileName)
            outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            // Only len bytes are copied each pass, since the last chunk is usually shorter than
            // the buffer; read returns -1 at end.
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Each close has its own try, so a failed output close still lets the input stream
            // close.
            try {
                outputStream?.close()
            } catch (ignored: Exception) {
            }
            try {
                inputStream?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
