/*
 * Holds the channel list as LiveData and one page loader per channel. loadPage fetches a catalog
 * page inside getLazyInstance and publishes its kind, label and payload as an ItemState. loaderFor
 * builds a PageViewModel on the first request for a channel and returns that same one afterwards,
 * and every loader shares this view model's catalog.
 */
package app.ui.tabbedpages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core2.ItemState
import app.feed.list.PageViewModel
import app.hotnews.model.ChannelEntry
import app.store.loader.Catalog
import app.viewmodel.BaseViewModel

/** The channel tabs of the news screen and, per channel, the loader of its article pages. */
class ArticleListViewModel(private val catalog: Catalog) : BaseViewModel() {
    private val channels = MutableLiveData<ItemState<List<ChannelEntry>?>>()
    /**
     * HashMap accepts a null key, so loaderFor(null) also gets its own cached loader.
     */
    private val loaders = HashMap<ChannelEntry?, PageViewModel>()

    fun loadListByKind(): LiveData<ItemState<List<ChannelEntry>?>> = channels

    fun loadPage(index: Int) {
        getLazyInstance {
            val result = catalog.fetchItems(index)
            // LiveData.setValue must run on the main thread, so this needs getLazyInstance to run
            // its block there.
            channels.value = ItemState(result.kind, result.label, result.payload)
        }
    }

    /**
     * Two calls with equal channels return the same loader; a channel not seen before adds a new
     * entry.
     */
    fun loaderFor(channel: ChannelEntry?): PageViewModel = loaders.getOrPut(channel) { PageViewModel(catalog) }
}

/**
 * Ignores modelClass and always builds an ArticleListViewModel with a new Catalog.
 */
class ArticleListViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticleListViewModel(Catalog()) as T
}
