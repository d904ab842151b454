/*
 * A fragment that shows a keyword's item list with pull-to-refresh and paging. readArguments reads
 * the keyword and source, shows the refresh spinner and calls viewModel.search. After that,
 * swipe-down and the retry view call fetchPage(true), and the load listener calls
 * fetchPage(false). observeData sends refresh results to handleRefreshResult, which replaces the
 * adapter's list, and load-more results to handleLoadResult, which appends to it. StatsTracker
 * records each fetch start and its result, with true marking a refresh and false a load-more.
 */
package app.feature.list.fragment

import android.os.Bundle
import android.view.View
import ads.cpu.feed.BaseItem
import ads.cpu.feed.ItemEntry
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.crashreport.SystemBarHelper
import app.common.util.ThemeColors
import app.core2.ItemState
import app.crypt.StringDecoder
import app.feature.databinding.FragmentListBinding
import app.sdk.log.DefaultLogTag
import app.ui.binding2.BindingFragment
import com.codec.strings.ByteDecoder
import com.shjdha.android.R
import app.core.content.hotnews.action.stats.StatsTracker
import widget.action.AdapterBinder

class ListFragment : BindingFragment<FragmentListBinding, ListViewModel>() {

    /**
     * Built on first access. It reads requireActivity() and viewLifecycleOwner, so it must first
     * be touched while the view exists. Item actions are bound with the keyword the view model
     * holds at that moment.
     */
    private val adapter by lazy {
        XMultiTypeAdapter().also {
            AdapterBinder.registerItemTypes(requireActivity(), it)
            AdapterBinder.bindItemActions(requireActivity(), viewLifecycleOwner, it, viewModel.keyword)
        }
    }

    override fun getLayoutId() = R.layout.gwi

    override fun createViewModel(): ListViewModel {
        val factory = ListViewModelFactory()
        return ViewModelProvider(this, factory).get(ListViewModel::class.java)
    }

    override fun initViews() {
        activity?.window?.let { SystemBarHelper.makeStatusBarTransparent(it) }
        // The empty/retry view starts hidden and is shown only when a refresh leaves the adapter
        // with nothing to display.
        binding.listAll.receiver.visibility = View.GONE
        binding.lazyInstance.setOnClickListener { onClickAction() }

        binding.resolveEntry.setColorSchemeColors(ContextCompat.getColor(requireContext(), ThemeColors.getThemeColorResId(requireContext())))

        binding.findBestEntry.layoutManager = LinearLayoutManager(requireContext())
        binding.findBestEntry.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // The load listener is the paging trigger, even though its handler is named stopLoading.
        binding.resolveEntry.setOnRefreshListener { triggerRefresh() }
        binding.resolveEntry.setOnLoadListener { stopLoading() }
        binding.listAll.receiver.setOnClickListener { triggerRefresh() }
    }

    override fun observeData() {
        // Both observers are tied to the view's lifecycle, so results stop arriving once the view
        // is destroyed.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { result ->
            handleRefreshResult(result)
        }

        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) { result ->
            handleLoadResult(result)
        }
    }

    override fun readArguments() {
        // A missing bundle or key gives an empty string rather than null.
        val keyword = arguments?.getString(StringDecoder.decode(byteArrayOf(), 25), "") ?: ""
        val source = arguments?.getString(ByteDecoder.decode(byteArrayOf(), 80), "") ?: ""

        binding.subtitleView.text = source
        // The spinner is turned on here so that the first refresh result can turn it off in
        // handleRefreshResult.
        binding.resolveEntry.isRefreshing = true
        viewModel.search(keyword, source)
    }

    private fun triggerRefresh() {
        StatsTracker.trackLoadStart(viewModel.keyword, 2, true)
        binding.listAll.receiver.visibility = View.GONE
        // After a swipe gesture the flag is already set, so it is set only when the refresh comes
        // from the retry view.
        if (!binding.resolveEntry.isRefreshing) {
            binding.resolveEntry.isRefreshing = true
        }
        viewModel.fetchPage(true)
    }

    private fun stopLoading() {
        StatsTracker.trackLoadStart(viewModel.keyword, 2, false)
        viewModel.fetchPage(false)
    }


    private fun handleRefreshResult(state: ItemState<BaseItem>) {
        binding.resolveEntry.isRefreshing = false

        // Only the isNone() branch reads the payload. Otherwise the state's kind and label are
        // logged.
        if (state.isNone()) {
            val resp = state.payload
            resp?.title = viewModel.keyword
            val list = resp?.items

            // If the adapter already holds items, say 20, and a refresh returns an empty list,
            // those 20 stay on screen and the empty view stays hidden.
            if (!list.isNullOrEmpty()) {
                showListItems(AdapterBinder.convertItems(list))
            } else if (adapter.realList.isEmpty()) {
                binding.listAll.receiver.visibility = View.VISIBLE
            }
        } else {
            DefaultLogTag.findBestEntry(
                ByteDecoder.decode(byteArrayOf(), 106),
                "${ByteDecoder.decode(byteArrayOf(), 34)}${state.kind}${ByteDecoder.decode(byteArrayOf(), 173)}${state.label}"
            )
            if (adapter.realList.isEmpty()) {
                binding.listAll.receiver.visibility = View.VISIBLE
            }
        }
        // Reported with true for a refresh, along with whether the state was isNone().
        StatsTracker.trackLoadResult(viewModel.keyword, 2, true, state.isNone())
    }

    private fun handleLoadResult(state: ItemState<BaseItem>) {
        val resp = state.payload
        resp?.title = viewModel.keyword
        // There is no isNone() check here. A null payload becomes showList(null), which marks the
        // end of the list.
        showList(resp?.items)
        StatsTracker.trackLoadResult(viewModel.keyword, 2, false, state.isNone())
    }

    private fun showList(list: List<Any>?) {
        DefaultLogTag.findBestEntry(StringDecoder.decode(byteArrayOf(), 1), StringDecoder.decode(byteArrayOf(), 72))
        // An empty or null page sets NO_MORE. A non-empty page resets the state to NORMAL and is
        // appended with addPlaceholders(false, ...).
        if (list.isNullOrEmpty()) {
            binding.resolveEntry.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.resolveEntry.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(viewModel.addPlaceholders(false, list))
        }
    }

    private fun showListItems(list: List<Any>?) {
        DefaultLogTag.findBestEntry(StringDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 182))
        // The adapter is attached to the RecyclerView on the first refresh result, not in
        // initViews.
        if (binding.findBestEntry.adapter == null) {
            binding.findBestEntry.adapter = adapter
        }
        // close() is called on the extra of every ItemEntry that the following setList drops.
        adapter.realList.forEach { item ->
            if (item is ItemEntry) {
                item.extra?.close()
            }
        }
        // A null list becomes empty, so setList still replaces the old contents.
        adapter.setList(viewModel.addPlaceholders(true, list.orEmpty()))
    }


    companion object Factory {
        private val TAG = StringDecoder.decode(byteArrayOf(), 163)
        private val EXTRA_KEY = ByteDecoder.decode(byteArrayOf(), 219)

        fun newInstance(query: String, source: String?): ListFragment {
            val args = Bundle()
            // When source is null the bundle stays empty, so the query is not stored either.
            if (source != null) {
                args.putString(ByteDecoder.decode(byteArrayOf(), 159), query)
                args.putString(StringDecoder.decode(byteArrayOf(), 160), source)
            }
            val fragment = ListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
