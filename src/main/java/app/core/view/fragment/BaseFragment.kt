package app.core.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** Base of the app's screens: sets up the status bar once the view exists. */
abstract class BaseFragment : Fragment() {
    open fun initStatusBar() {}

    open fun isBackgroundDimmed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
    }
}
