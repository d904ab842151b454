package app.ad.core.service.manager.handle

import android.app.Activity
import android.view.ViewGroup

/** Where an ad is shown: an activity or a view group, tagged with the handle that owns it. */
interface Key {
    val activity: Activity?
    val parent: ViewGroup?

    val ownerTag: String?

    fun setOwnerTag(tag: String)

    fun matches(tag: String): Boolean = ownerTag == tag

    fun close()
}
