/*
 * Glide model loader that turns an EventType into an InputStream read from a zip archive, where
 * name is the archive file path and category is the entry inside it. Factory.build creates the
 * loader, and buildLoadData pairs a cache key with a ZipFetcher. Glide then calls loadData, and
 * later cleanup once the stream has been read. At each step that fails, loadData logs when the
 * level-3 check passes, reports onLoadFailed and returns without calling onDataReady.
 */
package app.icon.model

import android.content.res.Resources
import app.crypt.StringDecoder
import app.ui.log.Logger2
import com.crypt.text.TextDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader

class AdHost : ModelLoader<EventType, InputStream> {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 120)
    }

        /**
         * The source key is the model itself, so it relies on EventType equality: two instances
         * with the same archive path and entry path share one key.
         */
        override fun buildLoadData(model: EventType, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(
            ObjectKey(model),
            ZipFetcher(model)
        )
    }

        /**
         * Accepts every EventType, so a missing archive or entry shows up only later, as a failure
         * in loadData.
         */
        override fun handles(model: EventType): Boolean = true

        // Streams the entry model.category out of the zip archive at model.name
        class ZipFetcher(private val model: EventType) : DataFetcher<InputStream> {

        /**
         * Both fields are kept so cleanup can close the archive and the entry stream after Glide
         * is done with the data.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun getDataSource(): DataSource =
            DataSource.LOCAL

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            val zip: ZipFile = try {
                ZipFile(File(model.name))
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 231), 3)) {
                    Logger2.log(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 39), e)
                }
                callback.onLoadFailed(e)
                return
            }
            // Stored before the entry lookup, so cleanup still closes the archive if a later step
            // fails.
            zipFile = zip

            val entry: ZipEntry? = try {
                zip.getEntry(model.category)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 244), 3)) {
                    Logger2.log(TextDecoder.decode(byteArrayOf(), 253),
                        StringDecoder.decode(byteArrayOf(), 40) + model.category + StringDecoder.decode(byteArrayOf(), 206), e)
                }
                callback.onLoadFailed(e)
                return
            }

            // getEntry returns null for an absent entry instead of throwing, so that case becomes
            // a Resources.NotFoundException for the callback.
            if (entry == null) {
                val msg = TextDecoder.decode(byteArrayOf(), 8) + model.category + StringDecoder.decode(byteArrayOf(), 159)
                if (Logger2.isLoggable(TextDecoder.decode(byteArrayOf(), 18), 3)) {
                    Logger2.logMessage(StringDecoder.decode(byteArrayOf(), 20), msg)
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val s: InputStream = try {
                zip.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 242), 3)) {
                    Logger2.log(StringDecoder.decode(byteArrayOf(), 22),
                        TextDecoder.decode(byteArrayOf(), 16) + model.category + TextDecoder.decode(byteArrayOf(), 121), e)
                }
                callback.onLoadFailed(e)
                return
            }

            // The stream stays open after onDataReady, because Glide reads it and only then calls
            // cleanup.
            stream = s
            callback.onDataReady(s)
        }

        override fun cleanup() {
            // Closes the entry stream before its archive; close errors are swallowed so the
            // archive close still runs.
            try { stream?.close() } catch (e: Exception) { /* ignore */ }
            try { zipFile?.close() } catch (e: Exception) { /* ignore */ }
        }

        /**
         * There is nothing to interrupt, because loadData does all its work on the calling thread
         * before returning.
         */
        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

            }

        class Factory : ModelLoaderFactory<EventType, InputStream> {
        /**
         * Each build returns a new AdHost, which holds no state of its own; all per-load state
         * lives in the ZipFetcher.
         */
        override fun build(binding: MultiModelLoaderFactory): ModelLoader<EventType, InputStream> = AdHost()
        override fun teardown() {}
    }
}
