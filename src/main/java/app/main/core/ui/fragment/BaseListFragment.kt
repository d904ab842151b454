package app.main.core.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.config.AdConfig
import app.binding.main.fragment.FragmentProvider
import app.ui.media.ContentFragment
import io.reactivex.rxjava3.core.Observable

/** The news page of a config tab slot: its tabbed pages when it is a tab, else its one list; the slot's code names the page. */
class BaseListFragment(
    private val config: AdConfig.AdSlot2,
    activity: FragmentActivity,
    private val isTab1: Boolean,
    showDetails: Boolean
) : FragmentProvider {
    override fun observeFragments(): Observable<Fragment> =
        Observable.fromCallable { ContentFragment.newInstance(if (isTab1) 0 else 1, config.sdkCode) }
}
