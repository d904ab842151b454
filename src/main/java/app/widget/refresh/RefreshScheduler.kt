/*
 * Builds a two-story news widget view and schedules its refresh. The companion object keeps one
 * shared ItemList in an AtomicReference. updateItems, setCurrentIndex and setLabel write into that
 * list, and buildRemoteViews reads its items on the IO dispatcher, picks two different entries at
 * random and downloads their images into the RemoteViews. scheduleRefresh enqueues a one-time
 * WidgetUpdateWorker under a unique name, but only when shouldRefresh reports that more than ten
 * seconds have passed since the last accepted call, with lastRunTime as the shared clock.
 */
package app.widget.refresh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.core.strings.StringDecoder

import com.app.navigation.NavigationReceiver

import com.shjdha.android.R

import ads.cpu.feed.ItemList

import app.hotnews.model.HotItem

import app.text.codec.cipher.decoder.TextDecoder

import app.log.Logger2

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshScheduler {




    /**
     * Runs on Dispatchers.IO because loadBitmap does blocking network reads. The click intent is
     * set on every call, but titles and images change only when the list holds at least two items,
     * so a null, empty or single-item list yields the bare layout.
     */
    suspend fun buildRemoteViews(context: Context): RemoteViews = withContext(Dispatchers.IO) {
        val rv = RemoteViews(context.packageName, R.layout.km0)

        var o = getSharedInstance()
        var newsList =  o.items


        rv.setOnClickPendingIntent(
            R.id.h1o,
            NavigationReceiver.createPendingIntent(context, TextDecoder.decode(byteArrayOf(), 149))
        )


        if (newsList != null && newsList.isNotEmpty()) {
            // Two entries are required because pickTwoDistinct keeps redrawing until it gets a
            // second, different value.
            if (newsList.size >= 2) {


                Logger2.log(StringDecoder.decode(byteArrayOf(), 77),
                     StringDecoder.decode(byteArrayOf(), 132) + newsList.size)
                Logger2.log(StringDecoder.decode(byteArrayOf(), 75), TextDecoder.decode(byteArrayOf(), 149) + newsList)


                // Pick two distinct indices
                val idxPair: Pair<Int, Int> = pickTwoDistinct(0, newsList.size - 1)
                val idx1 = idxPair.first
                val idx2 = idxPair.second

                // Load the random image for the first item
                val news1 = newsList[idx1]

                // Update the title
                rv.setTextViewText(R.id.hhx, news1.hotWord)

                val imageUrl1 = news1.hotImage
                if (imageUrl1 != null) {
                    Logger2.log(TextDecoder.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 190) + imageUrl1)

                    // loadBitmap suspends until the download ends, so the bitmap is already on rv
                    // when rv is returned; a failed download leaves this image view as the layout
                    // defines it.
                    loadBitmap(imageUrl1, { bitmap ->
                        Logger2.log(TextDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 125))
                        rv.setImageViewBitmap(R.id.t7g, bitmap)
                    }, { e ->
                        // Failures are ignored
                    }
                    )
                }

                // Load the random image for the second item
                val news2 = newsList[idx2]

                // Update the title
                rv.setTextViewText(R.id.irw, news2.hotWord)

                val imageUrl2 = news2.hotImage
                if (imageUrl2 != null) {
                    Logger2.log(TextDecoder.decode(byteArrayOf(), 122), TextDecoder.decode(byteArrayOf(), 87) + imageUrl2)

                    loadBitmap(imageUrl2, { bitmap ->
                        Logger2.log(StringDecoder.decode(byteArrayOf(), 150), TextDecoder.decode(byteArrayOf(), 189))
                        rv.setImageViewBitmap(R.id.t3b, bitmap)
                    }, { e ->
                        // Failures are ignored
                    }
                    )
                }
            }
        }

        Logger2.log(TextDecoder.decode(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 253))
        rv

    }
    /**
     * Both bounds are inclusive, since nextInt excludes its upper bound; hence to + 1. For from 0
     * and to 4, each draw falls in 0..4 and the second is redrawn until it differs from the first,
     * so the range must hold at least two values.
     */
    fun pickTwoDistinct(from: Int, to: Int): Pair<Int, Int> {
        val first = Random.Default.nextInt(from, to + 1)
        var second: Int
        do {
            second = Random.Default.nextInt(from, to + 1)
        } while (second == first)
        var p = Pair(first, second)
        return p
    }

    // Function to load bitmap from URL with success and error callbacks
    suspend fun loadBitmap(
        imageUrl: String,
        onSuccess: (Bitmap) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // Opening the connection and reading the stream block, so they run on IO, and use
            // closes the stream afterwards. Any exception, such as a malformed URL or an HTTP
            // error status surfacing from inputStream, goes to onError instead of propagating.
            val result = withContext(Dispatchers.IO) {
                val url = URL(imageUrl)
                val connection = (url.openConnection() as HttpURLConnection)
                connection.inputStream.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
            onSuccess(result)
        } catch (e: Exception) {
            // Report any failure to the error callback
            onError(e)
        }
    }


    companion object {

        // Returns the shared item list, creating it if missing
        fun getSharedInstance(): ItemList {
            // Reads the current list and, if the reference is empty, stores a fresh ItemList so
            // later callers share the same object.
            var o = instanceRef.get()
            if (o == null) {
                o = ItemList()
                instanceRef.set(o)
            }
            return o
        }
        const val defaultIntervalSeconds = 60L

        fun updateItems(value: List<HotItem>?) {

            Logger2.log(StringDecoder.decode(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 143) + value?.size)
            // A null value is passed on to replaceItems unchanged, and the logged size then reads
            // as null.
            getSharedInstance()?.replaceItems(value)

        }

        fun setCurrentIndex(index: Int) {
            // Writes the index into the shared list's mode property, which buildRemoteViews does
            // not read.
            getSharedInstance()?.mode = index
        }

        /** Sets the name on the shared item list */
        fun setLabel(value: String?) {
            // A null label is stored as an empty string.
            getSharedInstance()?.name = value ?: ""
        }

        /** Schedules a widget refresh via WorkManager with debounce */
        @JvmStatic
        fun scheduleRefresh(context: Context, delaySeconds: Long) {
            var worker = OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
            if (delaySeconds > 0) {
                // delay work by delaySeconds before first run
                worker.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
            // A failed run is retried with linear backoff starting at ten seconds, and the tag
            // groups the work for lookup or cancellation by tag.
            val oneTimeRequest = worker.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10_000L,
                TimeUnit.MILLISECONDS
            )
                .addTag(StringDecoder.decode(byteArrayOf(), 142))
                .build()
            // The debounce is checked after the request is built, so a refused call simply
            // discards it. REPLACE drops any pending work under the same unique name, so the
            // latest delay wins.
            if (shouldRefresh(10)) {
                Logger2.log(StringDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 148))
                // unique work ensures only one pending instance
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        TextDecoder.decode(byteArrayOf(), 170),
                        ExistingWorkPolicy.REPLACE,
                        oneTimeRequest
                    )

            } else {
                Logger2.log(TextDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 236))
            }
        }

        /** Returns whether a new refresh should be performed based on the given interval, and marks this run if allowed */
        @JvmStatic
        fun shouldRefresh(minIntervalSeconds: Long): Boolean {
            // Works in whole seconds and uses a strict comparison. With lastRunTime at 100 and a
            // limit of 10, a call at 110 is refused, while a call at 111 is accepted and moves
            // lastRunTime to 111. The first call ever only records the time.
            val now = System.currentTimeMillis() / 1000

            if (lastRunTime == -1L) {
                lastRunTime = now
                return true
            } else if (now - lastRunTime > minIntervalSeconds) {
                lastRunTime = now
                return true
            } else {
                return false
            }
        }

        private var enabled = false
        // Last run time in seconds, used for debouncing
        var lastRunTime: Long = -1

        // AtomicReference to hold the shared instance for thread-safe access and update
        private val instanceRef: AtomicReference<ItemList>  = AtomicReference(ItemList())
        /**
         * Exposed as a plain static field so Java callers can read it without a getter.
         */
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 93)

    }


}
