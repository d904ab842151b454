package app.core.home.tabs

import androidx.fragment.app.Fragment
import app.tabs.TabFragment

/** Makes the home screen's main fragment: the bottom-tab host. */
object TabFragmentFactory {
    @JvmStatic
    fun getLazyInstance(): Fragment = TabFragment()
}
