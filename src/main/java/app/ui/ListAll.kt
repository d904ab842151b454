package app.ui

import android.view.View
import androidx.fragment.app.Fragment

/** Fragment base whose subclasses keep a cache of the views they look up. */
abstract class ListAll : Fragment() {
    abstract fun findViewCached(id: Int): View?

    abstract fun clearFragmentCache()
}
