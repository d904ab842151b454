/*
 * Loads key/value pairs from an XML document whose root tag equals assetName. openStream supplies
 * the bytes, and load parses them into Entry objects. Each direct child of the root becomes one
 * Entry named by its tag and holding its text. load swaps in both a list and a key map under a
 * lock on this instance. getEntries loads lazily when the list is empty, while getValue reads only
 * what an earlier load stored. Factory.getLazyInstance returns an AssetSource that reads a file
 * from the app's assets.
 */
package app.sysprop

import android.content.Context
import app.lifecycle.log.Logger2
import app.lifecycle.startup.AppContextHolder
import app.strings.cipher.StringCipher
import com.decoder.strings.StringDecoder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class AdHost {

    abstract val assetName: String

    /**
     * Keeps document order and any duplicate keys. It is replaced as a whole on each load, never
     * mutated.
     */
    private var entriesByKey: List<Entry> = ArrayList()
    /**
     * Maps each key to its entry. With duplicate keys, the later entry wins, because load
     * overwrites in document order.
     */
    private var entryMap: HashMap<String, Entry> = HashMap(16)

    val context: Context
        get() = AppContextHolder.getContext()

    abstract fun openStream(): InputStream

    data class Entry(
        var key: String,
        var value: String
    )


    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }

        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * For <cfg><a>1</a><b>2</b></cfg> with assetName "cfg", it yields [Entry(a, "1"), Entry(b,
     * "2")]. The loop stops at the first END_TAG whose name equals assetName, so a child tag with
     * that same name would end parsing early.
     */
    private fun readEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, assetName)

        val output = mutableListOf<Entry>()
        var item: Entry? = null

        while (parser.next() != XmlPullParser.END_TAG || parser.name != assetName) {

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A tag nested inside an entry is skipped whole
                    if (item != null) {
                        skipElement(parser)
                    } else {
                        item = Entry(parser.name, "")
                    }
                }

                // Text outside an entry, such as whitespace between children, is ignored. Inside
                // an entry, each TEXT event overwrites value, so only the last text event is kept.
                XmlPullParser.TEXT -> {
                    if (item != null) {
                        item.value = parser.text ?: ""
                    }
                }

                // This also fires for the end tag of the entry itself. After skipElement, the
                // nested end tag has already been consumed, so the next END_TAG seen is the
                // entry's own.
                XmlPullParser.END_TAG -> {
                    item?.let { output.add(it) }
                    item = null
                }
            }
        }
        return output
    }

    /**
     * Both the stream and the reader are closed by use, even when parsing throws. A parse failure
     * leaves the previous list and map unchanged, because they are assigned only after readEntries
     * returns.
     */
    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser().apply {
            setFeature(StringDecoder.decrypt2(byteArrayOf(), 50), false)
        }

        openStream().use { stream ->
            InputStreamReader(
                stream,
                StringDecoder.decrypt2(byteArrayOf(), 66)
            ).use { inputStream ->
                parser.setInput(inputStream)

                // Move to the first start tag
                while (parser.next() != XmlPullParser.START_TAG) {
                    // no-op: scan until the root start tag
                }

                val entries = readEntries(parser)
                // The list and the map are updated together under the lock so they stay consistent
                // with each other. Readers in getValue and getEntries do not take this lock.
                synchronized(this) {
                    entriesByKey = entries
                    entryMap.clear()
                    entries.forEach { entryMap[it.key] = it }
                }
            }
        }
    }

    fun getValue(key: String): String {
        // Returns "" both for a missing key and for an entry with empty text. It does not call
        // load.
        return entryMap[key]?.value ?: ""
    }

    fun getEntries(): List<Entry> {
        // An empty list triggers a load on every call, including when the document has no entries.
        // A failed load is logged, and the empty list is returned.
        if (entriesByKey.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                Logger2.logException(
                    e,
                    StringCipher.decrypt(byteArrayOf(), 62) + assetName + StringCipher.decrypt(byteArrayOf(), 247)
                )
            }
        }
        return entriesByKey
    }

    companion object Factory {
        @JvmStatic
        fun getLazyInstance(assetPath: String, assetName: String): AdHost = AssetSource(assetPath, assetName)
    }

    class AssetSource(
        private val path: String,
        override val assetName: String
    ) : AdHost() {
        override fun openStream(): InputStream = context.assets.open(path)
    }
}
