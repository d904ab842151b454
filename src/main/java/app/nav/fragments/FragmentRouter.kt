/*
 * Exposes one process-wide NavigationApi that forwards every call to the object returned by
 * getOrCreate() from LazyHolder. create() builds a new FragmentRouter2. Apart from logging an info
 * entry in createFragment and loadItems, the router adds no behaviour of its own. Return values,
 * nulls and consumer callbacks are exactly those of the object it forwards to.
 */
package app.nav.fragments

import androidx.fragment.app.Fragment
import app.core.AdLog
import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem
import app.lazy.LazyHolder
import app.sdk.log.DefaultLogTag
import com.d.wa.StringDecoder

class FragmentRouter private constructor() : LazyHolder<NavigationApi>(),
    NavigationApi {

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialisation by default, so concurrent first calls to
         * getInstance() still build a single FragmentRouter. The private constructor leaves this
         * as the only way to obtain one.
         */
        private val instanceLazy: Lazy<FragmentRouter> = lazy { FragmentRouter() }
        @JvmField
        val tag = app.crypt.StringDecoder.decrypt2(ByteArray(0),250)

        @JvmStatic
        fun getInstance(): FragmentRouter {
            return instanceLazy.value
        }
    }

    override fun isEnabled(): Boolean {
        return getOrCreate().isEnabled()
    }

    override fun queryState(consumer: ValueConsumer<Boolean>) {
        getOrCreate().queryState(consumer)
    }

    override fun createFragment(url: String, title: String): Fragment? {
        // Logs an info entry before handing the call on. The log does not affect the returned
        // fragment, which may be null.
        AdLog.logI(
            DefaultLogTag,
            app.crypt.StringDecoder.decrypt2(ByteArray(0), 158),
            StringDecoder.decrypt(ByteArray(0), 204)
        )
        return getOrCreate().createFragment(url, title)
    }

    override fun loadItems(consumer: ValueConsumer<ItemState<List<HotItem>>>) {
        // Logs the same way as createFragment, then passes the consumer on unchanged.
        AdLog.logI(
            DefaultLogTag,
            StringDecoder.decrypt(ByteArray(0), 212),
            app.crypt.StringDecoder.decrypt2(ByteArray(0), 69)
        )
        getOrCreate().loadItems(consumer)
    }

    override fun create(): NavigationApi {
        // A new FragmentRouter2 is built on each call, and this method keeps no reference to it
        // itself.
        return FragmentRouter2()
    }

    override fun createPageFragment(
        pageIndex: Int,
        title: String
    ): Fragment? {
        return getOrCreate().createPageFragment(pageIndex,title)
    }

    override fun loadPageItems(
        pageIndex: Int,
        consumer: ValueConsumer<ItemState<List<ChannelEntry>>>
    ) {
        getOrCreate().loadPageItems(pageIndex,consumer)
    }

    override fun isReady(): Boolean {
        return getOrCreate().isReady()
    }

    override fun loadCategory(
        categoryId: Int,
        consumer: ValueConsumer<ItemState<List<HotItem>>>
    ) {
        getOrCreate().loadCategory(categoryId,consumer)
    }

    override fun loadSection(
        channel: ChannelEntry,
        categoryId: Int,
        consumer: ValueConsumer<ItemState<List<HotItem>>>
    ) {
        getOrCreate().loadSection(channel,categoryId,consumer)
    }

    override fun isSupported(): Boolean {
        return getOrCreate().isSupported()
    }

}
