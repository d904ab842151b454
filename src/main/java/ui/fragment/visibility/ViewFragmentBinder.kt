package ui.fragment.visibility

import android.view.View
import androidx.fragment.app.FragmentManager
import app.core5.FragmentHelper

object ViewFragmentBinder {
    // Shows the fragment resolved for fragmentId inside view, or hides view when none resolves.
    @JvmStatic
    fun showFragmentIn(manager: FragmentManager, view: View, fragmentId: String) {
        val context = view.context
        val fragment = FragmentHelper.createFragment(context, fragmentId)
        if (fragment != null) {
            view.visibility = View.VISIBLE
            FragmentHelper.showFragment(manager, view.id, fragment)
        } else {
            view.visibility = View.GONE
        }
    }
}
