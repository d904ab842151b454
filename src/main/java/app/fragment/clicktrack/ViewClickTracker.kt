/*
 * Maps each tracked fragment to one lifecycle observer. The observer logs the fragment's name on
 * every resume and removes its own map entry on destroy. release detaches all remaining observers
 * and empties the map, and clear does the same.
 */
package app.fragment.clicktrack

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Tracks the pages (fragments) the user opens: each time a tracked page resumes it is logged under its name. */
object ViewClickTracker {
    val instance: ViewClickTracker get() = this

    private val observers = HashMap<Fragment, LifecycleEventObserver>()

    fun trackFragment(fragment: Fragment, name: String) {
        // A fragment already tracked keeps its first name, and repeat calls do nothing.
        if (observers.containsKey(fragment)) return
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) Log.d("ViewClickTracker", "page $name")
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(fragment)
        }
        observers[fragment] = observer
        fragment.lifecycle.addObserver(observer)
    }

    fun release() {
        observers.forEach { (fragment, observer) -> fragment.lifecycle.removeObserver(observer) }
        observers.clear()
    }

    fun clear() = release()
}
