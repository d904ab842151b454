package app.ui.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * FragmentSwitcher provides utility methods to show fragments with optional animations.
 * Supports both showing already added fragments and replacing the container's content.
 */
object FragmentSwitcher {

    /**
     * Shows a fragment with enter and exit animations.
     * Fragment will be shown if already added, otherwise it replaces the container's content.
     *
     * @param manager FragmentManager instance
     * @param fragment The fragment to show
     * @param containerId The container view ID where fragment will be placed
     * @param tag Tag for the fragment; empty for none
     * @param enterAnim Animation resource for entering fragment
     * @param exitAnim Animation resource for exiting fragment
     */
    fun showFragmentAnimated(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val transaction = manager.beginTransaction()

        // Animations only apply to operations added after this call
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }

        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows a fragment without animations.
     *
     * @param manager FragmentManager instance
     * @param fragment The fragment to show
     * @param containerId The container view ID where fragment will be placed
     * @param tag Optional tag for the fragment
     */
    fun showFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        showFragmentAnimated(manager, fragment, containerId, tag, 0, 0)
    }
}
