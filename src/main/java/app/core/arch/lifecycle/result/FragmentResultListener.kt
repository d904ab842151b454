package app.core.arch.lifecycle.result

import android.app.Activity

/** A result holder that follows an activity while it is resumed. */
interface FragmentResultListener {
    fun attach(activity: Activity)

    fun detach(activity: Activity)
}
