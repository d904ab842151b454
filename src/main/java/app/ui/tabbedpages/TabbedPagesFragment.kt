/*
 * Shows a swipeable set of channel pages: the fragment asks a shared view model for the channel
 * list of its start page, and each entry returned becomes one tab and one child article list
 * fragment. initData reads the arguments set by newInstance and calls loadData, whose result
 * arrives through observeData and renderState; setupPages then attaches the adapter and decorates
 * the tabs. The tab layout is linked to the pager in initViews, so it rebuilds its tabs from the
 * adapter's count before setupTabs sets their text and views. Stats calls use pageName on start,
 * resume and view teardown.
 */
package app.ui.tabbedpages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.nav.fragments.SettingsStore
import app.hotnews.model.ChannelEntry
import app.sdk.log.DefaultLogTag
import app.core2.ItemState
import app.ui.binding2.BindingFragment
import app.feed.list.ArticleListFragment
import app.client.feature.main.databinding.TabScreenBinding
import widget.action.AdapterBinder
import app.client.feature.main.helper.stats.StatsTracker
import app.repo.items.SessionManager
import app.util.text.codec.cipher.StringCipher
import com.d.wa.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.shjdha.android.R

class TabbedPagesFragment : BindingFragment<TabScreenBinding, ArticleListViewModel>() {

    companion object {

        @JvmField
        val LOG_TAG: String =
            StringDecoder.decode(byteArrayOf(), 230)

        private val PREF_KEY: String =
            StringDecoder.decode(byteArrayOf(), 139)

        private val SECTION: String =
            StringDecoder.decode(byteArrayOf(), 42)

        /**
         * Index and page name travel in the arguments bundle so they survive fragment recreation;
         * initData reads them back.
         */
        fun newInstance(index: Int, pageName: String): TabbedPagesFragment {
            val fragment = TabbedPagesFragment()

            val bundle = Bundle()
            bundle.putInt(StringCipher.decrypt2(byteArrayOf(), 225), index)
            bundle.putString(StringDecoder.decode(byteArrayOf(), 60), pageName)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays -1 until initData runs; it is both the page requested from the view model and the
     * value compared with the stored page index on teardown.
     */
    private var startPage = -1

    private var pageName = ""

    /**
     * Lazy, so it is built with childFragmentManager only on first use, after the fragment is
     * attached.
     */
    private val pagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    override fun getLayoutId() = R.layout.ovt

    override fun createViewModel(): ArticleListViewModel {
        // Scoped to the activity, so every instance of this fragment in the same activity shares
        // one view model and its data.
        return ViewModelProvider(requireActivity(), ArticleListViewModelFactory()).get(
            ArticleListViewModel::class.java
        )
    }

    override fun initViews() {
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(
                binding.viewPager
            )
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Tapping the empty state retries the load.
        binding.emptyState.emptyView.setOnClickListener {
            loadData()
        }
    }

    override fun observeData() {
        viewModel.loadListByKind().observe(viewLifecycleOwner, Observer {
            renderState(it)
        })
    }

    override fun initData() {
        startPage = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 73)) ?: 0
        pageName = arguments?.getString(StringCipher.decrypt2(byteArrayOf(), 239), "").orEmpty()

        StatsTracker.begin(pageName)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatsTracker.end(pageName)

        // The session is updated only when this fragment's start page matches the stored page
        // index.
        if (startPage == SettingsStore.getInstance().pageIndex) {
            SessionManager.getInstance().update()
        }
    }

    override fun onResume() {
        super.onResume()
        StatsTracker.resume(pageName)
    }

    private fun loadData() {
        DefaultLogTag.debug(
            StringDecoder.decode(byteArrayOf(), 159),
            "${StringCipher.decrypt2(byteArrayOf(), 111)}$this"
        )
        // Shows the spinner and hides the empty view until renderState receives a result.
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyState.emptyView.visibility = View.GONE
        viewModel.loadPage(startPage)
    }

    private fun renderState(state: ItemState<List<ChannelEntry>?>) {
        binding.progressBar.visibility = View.GONE
        // Pages are rebuilt only when state.isNone() holds and the payload is non-empty; otherwise
        // the empty view appears only if no pages were shown yet, so a failed reload keeps the
        // earlier tabs.
        when {
            state.isNone() && !state.payload.isNullOrEmpty() -> {
                setupPages(state.payload!!)
            }

            pagerAdapter.items.isNullOrEmpty() -> {
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun setupPages(list: List<ChannelEntry>) {
        // The adapter is attached once; later lists only replace its items.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        // Setting items calls notifyDataSetChanged, which makes the linked tab layout rebuild its
        // tabs, so setupTabs must run after this line.
        pagerAdapter.items = list
        setupTabs()
    }

    private fun setupTabs() {
        // Tab i is matched to entry i: with three entries, tabs 0 to 2 get the text and custom
        // view of entries 0 to 2.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                pagerAdapter.items?.get(i)?.let { item ->
                    tab.text = item.text
                    tab.customView = AdapterBinder.createView(
                        requireContext(),
                        item
                    )
                }
            }
        }
    }

    inner class TabPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Every assignment refreshes the pager.
         */
        var items: List<ChannelEntry>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Each page gets a new article list for its entry and this fragment's pageName.
         */
        override fun getItem(position: Int): Fragment {
            val entry = items?.get(position)
            return ArticleListFragment.newInstance(pageName, entry)
        }
    }

    /**
     * Moves the pager to the tapped tab; reselect and unselect events are ignored.
     */
    class TabSelectedListener(private val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                viewPager.currentItem = it.position
            }
        }

    }
}
