/*
 * Links tab types to TabLayout tabs, sends tab state to custom tab views, reads ad slot settings
 * and builds fragment sources for them. findTab finds the first item of a type and takes the tab
 * at the same position, so the TabItem list and the TabLayout must be in the same order.
 * updateTabView and setTabSelected both work through findTab. prepareFragments fills in fragments
 * first, and filterValidItems then drops items that are not selectable or still have none. The two
 * broadcast senders post in-app local broadcasts.
 */
package app.tabs2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.config.AdConfig
import app.bootstrap.AppSdk
import app.binding.main.detail.SelectionListener
import app.main.core.ui.fragment.BaseListFragment
import app.binding.main.fragment.RouteFragmentSource
import app.config.ConfigStore
import app.lifecycle.startup.BaseFragmentActivity
import app.log.facade.AppLog
import app.ui.tabs.TabItem
import app.util.common.text.codec.TextDecoder
import com.d.wa.StringDecoder
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable

object TabHelper {
    @JvmField
    val decodedTag: String =
        StringDecoder.decode(byteArrayOf(), 67)


    /**
     * Returns the position of the first item whose type matches, or -1 for an empty list or no
     * match; for types [3, 5, 5] and type 5 the result is 1.
     */
    private fun indexOfType(
        items: List<TabItem>,
        type: Int
    ): Int {
        var value = -1
        var idx = 0

        for (item in items) {
            if (item.type == type) {
                value = idx
                break
            }

            idx++
        }

        return value
    }

    fun updateTabView(
        navigation: TabLayout,
        items: List<TabItem>,
        type: Int,
        state: Int
    ) {
        val tab = findTab(navigation, items, type)
        // An unknown type is logged and ignored rather than thrown, and findTab has already logged
        // its own warning by this point.
        if (tab == null) {
            AppLog.logWarning(
                TextDecoder.decode(byteArrayOf(), 241),
                StringDecoder.decode(byteArrayOf(), 191) + type
            )
            return
        }

        // Only a custom view that implements SelectionListener receives the state; a tab with no
        // custom view, or a view of another kind, is silently skipped.
        tab.customView?.let {
            if (it is SelectionListener) {
                it.onIndexChanged(state)
            }
        }
    }

    fun findTab(
        navigation: TabLayout,
        items: List<TabItem>,
        type: Int
    ): TabLayout.Tab? {
        val index = indexOfType(items, type)
        // A negative index means no item of this type exists; a non-negative index past the tab
        // count still yields null from getTabAt.
        return if (index < 0) {
            AppLog.logWarning(StringDecoder.decode(byteArrayOf(), 248), TextDecoder.decode(byteArrayOf(), 70) + type)
            null
        } else navigation.getTabAt(index)
    }

    /**
     * Returns the first slot whose type equals the given string, or null. Null entries are skipped
     * because their type evaluates to null, which never equals a non-null String.
     */
    fun findItemInList(
        list: List<AdConfig.AdSlot2?>,
        type: String
    ): AdConfig.AdSlot2? {
        var result: AdConfig.AdSlot2? = null
        val iterator: Iterator<AdConfig.AdSlot2?> = list.iterator()
        while (iterator.hasNext()) {
            val config: AdConfig.AdSlot2? = iterator.next()
            if (config?.type == type) {
                result = config
                break
            }
        }
        return result
    }

    /**
     * Returns the first item with a matching type, or null when none matches.
     */
    private fun findItemIndexByType(items: List<TabItem>, type: Int): TabItem? {
        var result: TabItem? = null
        for (item in items) {
            if (item.type == type) {
                result = item
                break
            }
        }
        return result
    }

    fun sendStateBroadcast(context: Context, typeIndex: Int, enabled: Boolean) {
        AppLog.logWarning(
            TextDecoder.decode(byteArrayOf(), 233),
            TextDecoder.decode(byteArrayOf(), 220) + typeIndex + TextDecoder.decode(byteArrayOf(), 197) + enabled
        )
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 21))
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 46), typeIndex)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 13), enabled)
        // LocalBroadcastManager delivers only to receivers registered in this app's process for
        // the same action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun setTabSelected(
        navigation: TabLayout,
        items: List<TabItem>,
        type: Int,
        selected: Boolean
    ) {
        val tab = findTab(navigation, items, type)
        if (tab == null) {
            AppLog.logWarning(
                TextDecoder.decode(byteArrayOf(), 194),
                StringDecoder.decode(byteArrayOf(), 48) + type
            )
            return
        }

        // Mirrors updateTabView, but forwards the flag to onEnabledChanged instead of
        // onIndexChanged.
        tab.customView?.let {
            if (it is SelectionListener) {
                it.onEnabledChanged(selected)
            }
        }
    }

    fun getItemByType(config: String): AdConfig.AdSlot2? {
        // Reads the slots from ConfigStore again on each call, so later config changes are picked
        // up.
        val list: List<AdConfig.AdSlot2?> = getTabItems()
        return findItemInList(list, config)
    }

    fun getTabItems(): List<AdConfig.AdSlot2?> {
        val list = ArrayList<AdConfig.AdSlot2?>()
        // The list always holds four entries in the order tab1 to tab4. A missing reader, section
        // or slot adds null instead of shortening the list, so each slot keeps its position.
        list.add(ConfigStore.loadReader()?.section?.tab1)
        list.add(ConfigStore.loadReader()?.section?.tab2)
        list.add(ConfigStore.loadReader()?.section?.tab3)
        list.add(ConfigStore.loadReader()?.section?.tab4)
        return list
    }

    fun createFragmentObservable(
        activity: FragmentActivity,
        slot: AdConfig.AdSlot2,
        isTab: Boolean = true
    ): Observable<Fragment> {
        // Failures come back as Observable.error instead of being thrown, so callers only see them
        // when they subscribe. The first branch fails while the SDK is enabled and otherwise
        // builds a BaseListFragment with showDetails off. The second branch needs a
        // BaseFragmentActivity.
        return when (slot.type) {

            StringDecoder.decode(byteArrayOf(), 145) -> if (AppSdk.isSdkEnabled()) Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 89))
            ) else BaseListFragment(
                config = slot,
                activity = activity,
                isTab1 = isTab,
                showDetails = false
            ).observeFragments()

            TextDecoder.decode(byteArrayOf(), 204) -> if (activity is BaseFragmentActivity) {
                RouteFragmentSource(activity, slot).observeFragments()
            } else Observable.error(
                IllegalStateException(TextDecoder.decode(byteArrayOf(), 210))
            )

            else -> Observable.error(
                IllegalStateException(TextDecoder.decode(byteArrayOf(), 174))
            )
        }
    }

    fun sendPageBroadcast(context: Context, index: Int, state: Int) {
        AppLog.logWarning(
            TextDecoder.decode(byteArrayOf(), 154),
            TextDecoder.decode(byteArrayOf(), 60) + index + StringDecoder.decode(byteArrayOf(), 2) + state
        )
        // Same pattern as sendStateBroadcast, but the second extra is an Int state instead of a
        // Boolean.
        val intent = Intent(TextDecoder.decode(byteArrayOf(), 23))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 159), index)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 77), state)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun filterValidItems(items: List<TabItem>): List<TabItem> {
        // Works on a copy, so the caller's list is not changed. Removing through the iterator
        // avoids a ConcurrentModificationException. Example: [A selectable with fragment, B not
        // selectable, C selectable without fragment] becomes [A].
        val result = items
            .toMutableList()

        val iterator = result.iterator()


        while (iterator.hasNext()) {
            val item = iterator.next()

            if (!item.isSelectable() || item.fragment == null) {
                iterator.remove()
            }
        }

        return result
    }

    // Fills in missing fragments of selectable tabs, blocking on the fragment source if needed.
    fun prepareFragments(items: List<TabItem>) {
        AppLog.logWarning(
            TextDecoder.decode(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 2)
        )
        for (item in items) {
            if (!item.isSelectable()) {
                AppLog.logWarning(
                    StringDecoder.decode(byteArrayOf(), 100),
                    TextDecoder.decode(byteArrayOf(), 186) + item.title + TextDecoder.decode(byteArrayOf(), 141)
                )
                continue
            }

            // An item that already has a fragment keeps it, so repeated calls do not recreate
            // fragments.
            if (item.fragment != null) continue

            var fragment: Fragment? = null
            try {
                // createFragment is tried first. The observable is used only when that returns
                // null.
                fragment = item.createFragment()

                if (fragment == null) {
                    val fragmentSource: Observable<Fragment>? = item.observeFragments()
                    if (fragmentSource != null) {
                        // blockingFirst holds the calling thread until the first emission and
                        // throws if the source errors or completes without emitting.
                        fragment = fragmentSource.blockingFirst()
                    }
                }
            } catch (throwable: Throwable) {
                // Any failure leaves fragment null; the stack trace is printed and the loop
                // continues with the next item.
                throwable.printStackTrace()
            }

            // A null result is stored as is, so filterValidItems will later drop this item.
            item.fragment = fragment
        }
        AppLog.logWarning(
            TextDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 14)
        )
    }
}
