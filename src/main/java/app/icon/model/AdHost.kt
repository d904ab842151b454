package app.icon.model

import android.content.res.Resources
import app.crypt.StringDecoder
import app.ui.log.Logger2
import com.crypt.text.TextDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.o0O0oOO.oo0OOo0O_2
import oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.oOOoOOOo.o0OooOoo
import oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.oOOoOOOo.oO0000oO
import oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.oOOoOOOo.oo0O0OO_2
import oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.oo0O0O0O_2

class AdHost : oo0O0OO_2<EventType, InputStream> {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 120)
    }

        override fun ooOo0OoO(model: EventType, width: Int, height: Int, options: oo0O0O0O_2): oo0O0OO_2.ooooOooo<InputStream>? {
        return oo0O0OO_2.ooooOooo(
            oO00ooO.oo0O0O0O.ooooOooo.o00ooo0O.oo0OOo0O_2(model),
            ZipFetcher(model)
        )
    }

        override fun ooooOooo(model: EventType): Boolean = true

        // Streams the entry model.category out of the zip archive at model.name
        class ZipFetcher(private val model: EventType) : oo0OOo0O_2<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun getDataSource(): oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.ooooOooo =
            oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.ooooOooo.ooOo0OoO

        override fun oo0OOo0O(
            priority: oO00ooO.oo0O0O0O.ooooOooo.oo0O0O0O_2,
            callback: oo0OOo0O_2.ooooOooo<in InputStream>
        ) {
            val zip: ZipFile = try {
                ZipFile(File(model.name))
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 231), 3)) {
                    Logger2.log(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 39), e)
                }
                callback.oOooooo(e)
                return
            }
            zipFile = zip

            val entry: ZipEntry? = try {
                zip.getEntry(model.category)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 244), 3)) {
                    Logger2.log(TextDecoder.decode(byteArrayOf(), 253),
                        StringDecoder.decode(byteArrayOf(), 40) + model.category + StringDecoder.decode(byteArrayOf(), 206), e)
                }
                callback.oOooooo(e)
                return
            }

            if (entry == null) {
                val msg = TextDecoder.decode(byteArrayOf(), 8) + model.category + StringDecoder.decode(byteArrayOf(), 159)
                if (Logger2.isLoggable(TextDecoder.decode(byteArrayOf(), 18), 3)) {
                    Logger2.logMessage(StringDecoder.decode(byteArrayOf(), 20), msg)
                }
                callback.oOooooo(Resources.NotFoundException(msg))
                return
            }

            val s: InputStream = try {
                zip.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 242), 3)) {
                    Logger2.log(StringDecoder.decode(byteArrayOf(), 22),
                        TextDecoder.decode(byteArrayOf(), 16) + model.category + TextDecoder.decode(byteArrayOf(), 121), e)
                }
                callback.oOooooo(e)
                return
            }

            stream = s
            callback.oO00ooO(s)
        }

        override fun ooOo0OoO() {
            try { stream?.close() } catch (e: Exception) { /* ignore */ }
            try { zipFile?.close() } catch (e: Exception) { /* ignore */ }
        }

        override fun cancel() {}

        override fun ooooOooo(): Class<InputStream> = InputStream::class.java

            }

        class Factory : o0OooOoo<EventType, InputStream> {
        override fun oOooooo(binding: oO0000oO): oo0O0OO_2<EventType, InputStream> = AdHost()
        override fun ooooOooo() {}
    }
}
