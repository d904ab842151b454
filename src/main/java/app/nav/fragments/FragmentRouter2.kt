/*
 * Implements NavigationApi so that every call writes one log line under DefaultLogTag and then
 * answers with a fixed result, regardless of its arguments. Boolean checks answer false, fragment
 * factories return null, and each loader hands its consumer one ItemState built by createWithKind.
 * No state is kept between calls, so the methods can be called in any order. Consumers are invoked
 * synchronously, before the method returns.
 */
package app.nav.fragments

import androidx.fragment.app.Fragment
import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem
import app.sdk.log.DefaultLogTag
import app.log.LogPrinter

class FragmentRouter2 : NavigationApi {

    companion object {
        @JvmField
        val screenTag = app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 86)
    }

    /**
     * The run block returns its last expression, so the logging call runs first and false is
     * always the answer.
     */
    override fun isEnabled(): Boolean = run {
        LogPrinter.linePrefix(
            DefaultLogTag,
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 5),
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 52)
        )
        false
    }

    /**
     * The consumer receives false on the calling thread before this method returns, so callers
     * need not wait for a later callback.
     */
    override fun queryState(consumer: ValueConsumer<Boolean>) {
        LogPrinter.linePrefix(
            DefaultLogTag,
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 171),
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 151)
        )
        consumer.accept(false)
    }

    /**
     * The tag and param arguments are not read, so callers must treat a null fragment as the
     * normal outcome.
     */
    override fun createFragment(tag: String, param: String): Fragment? = run {
        LogPrinter.linePrefix(
            DefaultLogTag,
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 235),
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 190)
        )
        null
    }

    /**
     * No list is built here; the consumer gets a single ItemState created with only a label.
     */
    override fun loadItems(consumer: ValueConsumer<ItemState<List<HotItem>>>) {
        LogPrinter.linePrefix(
            DefaultLogTag,
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 113),
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 113)
        )
        consumer.accept(ItemState.createWithKind(label = app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 162)))
    }

    /**
     * Returns null for every index and param.
     */
    override fun createPageFragment(index: Int, param: String): Fragment? = run {
        LogPrinter.linePrefix(
            DefaultLogTag,
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 213),
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 41)
        )
        null
    }

    /**
     * The index argument is not read, so every page gets the same kind of ItemState.
     */
    override fun loadPageItems(index: Int, consumer: ValueConsumer<ItemState<List<ChannelEntry>>>) {
        LogPrinter.linePrefix(
            DefaultLogTag,
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 171),
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 62)
        )
        consumer.accept(ItemState.createWithKind(label = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 217)))
    }

    /**
     * Like isEnabled, this logs first and then answers false.
     */
    override fun isSupported(): Boolean = run {
        LogPrinter.linePrefix(
            DefaultLogTag,
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 25),
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 235)
        )
        false
    }

    /**
     * The cat argument is not read, so every category gets the same kind of ItemState.
     */
    override fun loadCategory(cat: Int, consumer: ValueConsumer<ItemState<List<HotItem>>>) {
        LogPrinter.linePrefix(
            DefaultLogTag,
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 115),
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 220)
        )
        consumer.accept(ItemState.createWithKind(label = app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 146)))
    }

    /**
     * The channel and flag arguments are not read, so every section gets the same kind of
     * ItemState.
     */
    override fun loadSection(channel: ChannelEntry, flag: Int, consumer: ValueConsumer<ItemState<List<HotItem>>>) {
        LogPrinter.linePrefix(
            DefaultLogTag,
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 68),
            app.common.util.text.crypt.StringDecoder.decrypt2(byteArrayOf(), 129)
        )
        consumer.accept(ItemState.createWithKind(label = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 147)))
    }

    /**
     * Logs first and then reports false, so callers that wait for readiness through this method
     * will never see true.
     */
    override fun isReady(): Boolean = run {
        LogPrinter.linePrefix(
            DefaultLogTag,
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 72),
            com.d.wa.StringDecoder.decrypt(byteArrayOf(), 41)
        )
        false
    }
}
