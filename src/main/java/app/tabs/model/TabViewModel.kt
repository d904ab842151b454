/*
 * Tracks the fragment of each opened tab with ViewClickTracker, except for three excluded tab ids,
 * and clears that tracker when the view model is cleared.
 */
package app.tabs.model

import app.fragment.clicktrack.ViewClickTracker
import app.databinding.state.BaseViewModel
import app.ui.binding.tab.TabPage

class TabViewModel : BaseViewModel() {
    fun openTab(tab: TabPage) {
        // Tabs with ids 90100, 90200 and 90300 are not tracked
        if (tab.id != 90100 && tab.id != 90200 && tab.id != 90300) {
            val fragment = tab.fragment
            // Tabs without a fragment are skipped silently.
            if (fragment != null) {
                ViewClickTracker.trackFragment(fragment, tab.title)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup, dropping all tracked fragments.
        ViewClickTracker.clear()
    }
}
