/*
 * Supplies tab pages through a lazily created shared instance: a fixed default list of five pages,
 * filtered by badge count and a status flag.
 */
package app.tabs.loader

import app.binding.mapper.TabServiceProvider
import app.binding.bundle.AdConfig as AltTabServiceProvider
import app.binding.main2.FeatureService
import app.ad.fragment.AdFragmentService as ToolEntryOne
import app.ui.home.HomeService
import app.ui.binding.tab.TabPage
import app.startup.AppStatus

class TabRegistry {
    private val items = mutableListOf<TabPage>()

    companion object {
        // SYNCHRONIZED makes concurrent first accesses create only one registry.
        private val lazyInstance: Lazy<TabRegistry> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabRegistry() }

        val instance: TabRegistry
            get() = lazyInstance.value
    }

    // Kind 1 is dropped while the status flag is set, kind 2 while it is not.
    private fun isExcluded(item: TabPage): Boolean {
        // A page whose count is neither 1 nor 2 is never excluded.
        return item.getBadgeCount() == 1 && AppStatus.isBlocked() == true ||
                item.getBadgeCount() == 2 && AppStatus.isBlocked() == false
    }

    fun register(item: TabPage) {
        items.add(item)
    }

    fun createDefaultItems(): MutableList<TabPage> {
        return mutableListOf(
            AltTabServiceProvider(),
            TabServiceProvider(),
            FeatureService(),
            HomeService(),
            ToolEntryOne()
        )
    }

    /**
     * Builds a fresh default list on every call, so each caller gets new page instances.
     */
    fun getActiveItems(): List<TabPage> = createDefaultItems().filter { !isExcluded(it) }
}
