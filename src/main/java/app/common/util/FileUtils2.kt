/*
 * Reads text from app assets, files or any input stream, and writes text to a file, returning null
 * or false instead of throwing. readAsset and readFile each open a stream, pass it to readStream
 * to gather the bytes into a string, and close that stream in a finally block. readStream never
 * closes its input, so whoever opened the stream must close it. writeFile creates missing parent
 * directories and the file, then overwrites its contents. Caught exceptions print their stack
 * traces and do not reach the caller.
 */
package app.common.util

import app.crypt.StringDecoder as CryptDecoder
import app.log.LogPrinter
import com.d.wa.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils2 {

    fun readAsset(path: String): String? {
        var inputStream: InputStream? = null
        return try {
            // The asset manager comes from AdHost.context, so that context must be available
            // before this is called.
            inputStream = AdHost.context.assets.open(path)
            readStream(inputStream)
        }  catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // If opening the stream threw, inputStream is still null and there is nothing to
            // close.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun writeFile(path: String, text: String): Boolean {
        LogPrinter.DEFAULT.debug(StringDecoder.decode(byteArrayOf(), 166), CryptDecoder.decode(byteArrayOf(), 213) + path)
        // An empty path is rejected before any File is built, and the method returns false.
        if (path.isEmpty()) {
            LogPrinter.DEFAULT.info(StringDecoder.decode(byteArrayOf(), 180), CryptDecoder.decode(byteArrayOf(), 109))
            return false
        }

        val file = File(path)
        var outputStream: FileOutputStream? = null
        return try {
            // The result of mkdirs is ignored. If the parent directory cannot be made,
            // createNewFile throws and the method returns false.
            if (!file.exists()) {
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                file.createNewFile()
            }
            // Append is false, so old content is truncated: a 10-byte file written with "ab" ends
            // up 2 bytes long.
            outputStream = FileOutputStream(file, false)
            // Kotlin's toByteArray encodes as UTF-8 by default.
            outputStream.write(text.toByteArray())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun readFile(path: String): String? {
        LogPrinter.DEFAULT.debug(CryptDecoder.decode(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 128) + path)
        if (path.isEmpty()) {
            LogPrinter.DEFAULT.info(CryptDecoder.decode(byteArrayOf(), 55), CryptDecoder.decode(byteArrayOf(), 63))
            return null
        }
        val file = File(path)
        // A missing file gives null without opening any stream.
        if (!FileUtils.exists(AdHost.context, file)) {
            LogPrinter.DEFAULT.info(StringDecoder.decode(byteArrayOf(), 146), CryptDecoder.decode(byteArrayOf(), 178))
            return null
        }
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream(file)
            readStream(fileInputStream)
        }  catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun readStream(inputStream: InputStream): String? {
        var result: String? = null
        var outputStream: ByteArrayOutputStream? = null
        try {
            val buffer = ByteArray(1024)
            outputStream = ByteArrayOutputStream()
            var length: Int

            // Only the first length bytes of each read are copied, so a short last chunk adds no
            // stale bytes. For example, 2500 bytes arrive as 1024, 1024 and then 452.
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            // The bytes are decoded with the platform default charset. If reading fails before
            // this line, result stays null.
            result = outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: Exception) {
                    // closing an in-memory stream; failures are ignored
                }
            }
        }
        // Any read error gives null, even when some bytes were already read.
        return result
    }

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 250)
}
