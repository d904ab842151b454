package app.lifecycle.result

import androidx.fragment.app.Fragment

/** A result holder that follows a fragment while it is resumed. */
interface FragmentResultListener {
    fun register(fragment: Fragment)

    fun unregister(fragment: Fragment)
}
