package app.ad.core.service.manager.handle

import android.app.Activity
import android.view.ViewGroup

/** Where an ad is shown: an activity or a view group, tagged with the handle that owns it. */
interface Key {
    val activity: Activity?
    val parent: ViewGroup?

    fun setOwnerTag(tag: String)

    fun close()
}
