/*
 * Ad placement key tied to a view group; setOwnerTag sets the owner tag and close clears it.
 */
package app.tag.target

import android.app.Activity
import android.view.ViewGroup
import app.ad.core.service.manager.handle.Key

/** Shows an ad inside [group]. */
class ViewGroupTarget(private val group: ViewGroup) : Key {
    override var ownerTag: String? = null
        private set

    /**
     * Null when the group's context is not an Activity, such as a wrapped context.
     */
    override val activity: Activity?
        get() = group.context as? Activity

    override val parent: ViewGroup
        get() = group

    override fun setOwnerTag(tag: String) {
        ownerTag = tag
    }

    override fun close() {
        ownerTag = null
    }
}
