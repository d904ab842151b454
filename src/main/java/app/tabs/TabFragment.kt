/*
 * Hosts a tab bar and reacts to its selection callbacks. Each selected tab opens a page interval
 * on EventDispatcher that is closed when the tab is unselected or the fragment is destroyed. A
 * selection also logs an analytics event, has the view model track the tab, and makes one ad call.
 * Analytics first runs in onViewCreated, before the tab listener is attached. A view-id cache
 * speeds up repeated view lookups and is emptied whenever the view hierarchy is destroyed.
 */
package app.tabs

import android.os.Bundle
import android.view.View
import app.events.listener.DefaultEventHandler
import app.ads.lifecycle.LifecycleAdFacade
import app.databinding.state.BaseBindingFragment
import app.ui.binding.tab.TabPage
import app.main.tabs.page.binding.TabBinding
import app.tabs.model.TabViewModel
import app.bootstrap.AnalyticsTracker
import app.bootstrap.AppSdk
import app.sdk.event.EventDispatcher
import com.text.codec.StringDecoder
import com.soltezo.nuvfusionf as TabBar

class TabFragment : BaseBindingFragment<TabBinding, TabViewModel>(),
    TabBar.TabSelectionListener {
    /**
     * Maps a view id to the View found in the current hierarchy; it stays valid only until
     * onDestroyView clears it.
     */
    val viewCache11: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Logs exactly one of two events, chosen by whether the SDK is enabled, each time the view is
     * created.
     */
    private fun trackInitialScreen() {
        if (AppSdk.isSdkEnabled()) {
            AnalyticsTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 168),
                mapOf(
                    app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 5) to
                        StringDecoder.decode(byteArrayOf(), 127)
                )
            )
        } else {
            AnalyticsTracker.logEvent(
                app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 253),
                mapOf(
                    app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 95) to
                        app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 124)
                )
            )
        }
    }

    /**
     * Called when a new tab has been selected.
     *
     * @param position The index of the selected tab.
     * @param tab      The tab that was selected.
     */
    override fun onTabSelected(position: Int, tab: TabPage) {
        // Pairs with onPageEnd in onTabUnselected, so each visible tab gets a start and end mark.
        EventDispatcher.getInstance().onPageStart(tab.title)
        AnalyticsTracker.logEvent(
            app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 100),
            mapOf(app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 33) to tab.title)
        )
        viewModel.openTab(tab)

        // The result of canShow for a fixed key decides between hideAd and showAd; each call gets
        // a fresh DefaultEventHandler.
        if (LifecycleAdFacade.instance.canShow(app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 235))) {
            LifecycleAdFacade.instance.hideAd(this, app.crypt.text.codec.impl.StringCipher.decode(byteArrayOf(), 70), DefaultEventHandler())
        } else {
            LifecycleAdFacade.instance.showAd(this, StringDecoder.decode(byteArrayOf(), 196), DefaultEventHandler())
        }
    }

    /**
     * Called when a tab has been unselected.
     *
     * @param position The index of the unselected tab.
     * @param tab      The tab that was unselected.
     */
    override fun onTabUnselected(position: Int, tab: TabPage) {
        EventDispatcher.getInstance().onPageEnd(tab.title)
    }

    /**
     * Called when a tab has been reselected.
     *
     * @param position The index of the reselected tab.
     * @param tab      The tab that was reselected.
     */
    override fun onTabReselected(position: Int, tab: TabPage) {
    }

    /**
     * Starts the page interval and tracking for the tab that is current once the tabs load,
     * without the analytics event or ad call made on selection.
     */
    override fun onTabsLoaded() {
        EventDispatcher.getInstance().onPageStart(binding.tabs.currentTab.title)
        viewModel.openTab(binding.tabs.currentTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the interval for whichever tab is current at destruction, matching the last
        // onPageStart.
        EventDispatcher.getInstance().onPageEnd(binding.tabs.currentTab.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackInitialScreen()
        // Attached after trackInitialScreen, so the initial event is logged before any tab
        // callback can arrive.
        binding.tabs.attachTabListener(this)
    }

    override fun clearViewCache() {
        viewCache11.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to views of the destroyed hierarchy, so a new view never
        // gets stale entries.
        clearViewCache()
    }

    /**
     * On a hit the cached view is returned; on a miss the root view is searched and only a found
     * view is stored. For example, the first call for an id runs findViewById and the second reads
     * the map. Null comes back before the view exists or for an absent id, and such misses are
     * retried on the next call.
     */
    override fun getCachedView(viewId: Int): View? {
        var view = viewCache11[viewId]
        if (view == null) {
            val rootView = getView()
            if (rootView != null) {
                view = rootView.findViewById(viewId)
                if (view != null) {
                    viewCache11[viewId] = view
                }
            }
        }
        return view
    }
}
