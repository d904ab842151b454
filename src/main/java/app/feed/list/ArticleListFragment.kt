/*
 * Shows one channel's article list as a pull-to-refresh, load-more RecyclerView. Pages come from a
 * per-channel loader taken from an activity-scoped ArticleListViewModel, so loaded results outlive
 * this view. The refresh and load gestures call loadFirstPage and loadNextPage, which start a
 * load. The results come back through two LiveData streams: the first page replaces the adapter
 * list and later pages append to it, with ads mixed in by the loader. The loader, the adapter and
 * the item extras are created lazily and released at set points.
 */
package app.feed.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.sdk.log.DefaultLogTag as LogTags
import app.hotnews.model.ChannelEntry
import app.log.LogPrinter
import app.core2.ItemState
import app.ui.binding2.BindingFragment
import app.common.util.ThemeColors
import widget.action.AdapterBinder
import app.core.content.hotnews.action.stats.StatsTracker
import app.core.content.hotnews.databinding.ListFragmentBinding
import ads.cpu.feed.BaseItem
import ads.cpu.feed.ItemEntry
import app.ui.tabbedpages.ArticleListViewModel
import app.ui.tabbedpages.ArticleListViewModelFactory
import app.crypt.text.strings.decode.StringDecryptor
import app.feed.list.PageViewModel as ChannelListLoader
import com.d.wa.StringDecoder
import com.shjdha.android.R

class ArticleListFragment : BindingFragment<ListFragmentBinding, ArticleListViewModel>() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 21)
        private val NAME: String = StringDecoder.decode(byteArrayOf(), 53)
        private val KEY: String = StringDecoder.decode(byteArrayOf(), 57)

        /**
         * Puts the name and, if given, the channel into the arguments; initData reads channelId
         * and channel back from these arguments.
         */
        fun newInstance(name: String, channelEntry: ChannelEntry? = null): ArticleListFragment {
            val args = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 100), name)
                channelEntry?.let { putParcelable(StringDecryptor.decrypt(byteArrayOf(), 244), it) }
            }

            return ArticleListFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Cached by obtainViewModel and never reset, so the fragment keeps the first loader it gets.
     */
    private var channelLoader: ChannelListLoader? = null
    /**
     * Stays empty until initData runs; every load and stats call passes it.
     */
    private var channelId = ""
    private var channel: ChannelEntry? = null

    // One adapter per view: its ad rows live as long as the view they are shown in
    private var viewAdapter: XMultiTypeAdapter? = null
    /**
     * Builds and caches an adapter on first access. Clearing viewAdapter makes the next access
     * build a new one. It calls viewLifecycleOwner, so it must only be read while a view exists.
     */
    private val adapter: XMultiTypeAdapter
        get() = viewAdapter ?: XMultiTypeAdapter().apply {
            AdapterBinder.registerItemTypes(requireActivity(), this)
            AdapterBinder.bindItemActions(requireActivity(), viewLifecycleOwner, this, channelId)
        }.also { viewAdapter = it }

    override fun getLayoutId(): Int = R.layout.cka

    override fun initViews() {
        binding.emptyLayout.emptyView.setVisibility(View.GONE)
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), ThemeColors.getThemeColorResId(requireContext())))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // A pull calls loadFirstPage and reaching the end calls loadNextPage; tapping the empty
        // view below retries the first page.
        binding.swipeRefresh.setOnRefreshListener { loadFirstPage() }
        binding.swipeRefresh.setOnLoadListener { loadNextPage() }

        binding.emptyLayout.emptyView.setOnClickListener { loadFirstPage() }
    }

    override fun clearState() {
        viewAdapter = null
    }

    /**
     * Both observers are tied to the view lifecycle, so a recreated view gets the last stored
     * result again and rebuilds its list from it.
     */
    override fun observeData() {
        obtainViewModel().apply {
            resultLiveData.observe(viewLifecycleOwner, Observer { handleResult(it) })
            pageLiveData.observe(viewLifecycleOwner, Observer { handleNextPage(it) })
        }
    }

    override fun initData() {
        channelId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 149), "") ?: ""
        channel = arguments?.getParcelable(StringDecryptor.decrypt(byteArrayOf(), 94))
        LogPrinter.log(LogTags.DEFAULT, StringDecoder.decode(byteArrayOf(), 40), StringDecryptor.decrypt(byteArrayOf(), 73) + this)
        // A stored result means the activity-scoped loader already has this channel's data, so the
        // first page is not fetched again.
        if (obtainViewModel().resultLiveData.value == null) {
            loadFirstPage()
        }
    }

    /**
     * The loader comes from loaderFor with the channel as it is at the first call. Setting channel
     * later does not change it, so initData sets channel before this is called.
     */
    private fun obtainViewModel(): ChannelListLoader {
        if (channelLoader == null) {
            channelLoader = viewModel.loaderFor(channel)
        }
        return channelLoader!!
    }


    /**
     * Scoped to the activity, so every fragment in it shares one ArticleListViewModel.
     */
    override fun createViewModel(): ArticleListViewModel {
        return ViewModelProvider(requireActivity(), ArticleListViewModelFactory()).get(ArticleListViewModel::class.java)
    }

    private fun loadFirstPage() {
        StatsTracker.trackLoadStart(channelId, 1, true)
        binding.emptyLayout.emptyView.setVisibility(View.GONE)
        // A pull gesture has already turned the spinner on; a tap or initData has not, so it is
        // turned on here.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.setRefreshing(true)
        }
        obtainViewModel().loadPage(channelId, true, channel)
    }

    private fun loadNextPage() {
        StatsTracker.trackLoadStart(channelId, 1, false)
        obtainViewModel().loadPage(channelId, false, channel)
    }

    /**
     * Handles first-page results. The spinner always stops. A result with isNone() true and items
     * replaces the list. An empty or failed result keeps any rows already shown and only shows the
     * empty view when there are none.
     */
    private fun handleResult(result: ItemState<BaseItem>) {
        binding.swipeRefresh.setRefreshing(false)
        if (result.isNone()) {
            val payload = result.payload
            val list = result.payload?.items
            payload?.title = channelId
            if (list == null || list.isEmpty()) {
                if (adapter.realList.isEmpty()) {
                    binding.emptyLayout.emptyView.setVisibility(View.VISIBLE)
                }
            } else {
                setAdapterList(AdapterBinder.convertItems(list))
            }
        } else {
            LogPrinter.log(LogTags.DEFAULT, StringDecryptor.decrypt(byteArrayOf(), 27), StringDecryptor.decrypt(byteArrayOf(), 8) + result.kind + StringDecryptor.decrypt(byteArrayOf(), 219) + result.label)
            if (adapter.realList.isEmpty()) {
                binding.emptyLayout.emptyView.setVisibility(View.VISIBLE)
            }
        }
        // The last flag passes isNone() as the outcome, so an empty but successful page still
        // counts as a success.
        StatsTracker.trackLoadResult(channelId, 1, true, result.isNone())
    }

    /**
     * Handles later pages without checking isNone(), so a failed page with no payload is treated
     * as having no more data.
     */
    private fun handleNextPage(result: ItemState<BaseItem>) {
        result.payload?.title = channelId
        updateList(result.payload?.items)
        StatsTracker.trackLoadResult(channelId, 1, false, result.isNone())
    }

    private fun setAdapterList(list: List<Any>) {
        LogPrinter.log(LogTags.DEFAULT, StringDecoder.decode(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 11))
        // The adapter is attached on the first non-empty first page, so the list stays without an
        // adapter until then.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Release what the current items hold before the list is replaced
        for (t in adapter.realList) {
            if (t is ItemEntry) {
                t.extra?.close()
            }
        }
        // The flag is true here and false in updateList, marking replace and append to insertAds.
        adapter.setList(obtainViewModel().insertAds(requireContext(), true, list))
    }

    private fun updateList(list: List<Any>?) {
        LogPrinter.log(LogTags.DEFAULT, StringDecoder.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 173))
        // Null or empty items stop further loads by setting NO_MORE; any new items set NORMAL so
        // loading can go on.
        if (list == null || list.isEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(obtainViewModel().insertAds(requireContext(), false, list))
        }
    }
}
