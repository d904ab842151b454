package app.lifecycle.startup

import androidx.fragment.app.Fragment

/** A page with a name for page tracking. */
interface PageTrackable {
    fun getPageName(): String
}

/** Told when a tracked page pauses and resumes. */
interface PageCallback {
    fun onPaused(page: Fragment)
    fun onResumed(page: Fragment)
}
