/*
 * Ad placement key tied to an activity; setOwnerTag sets the owner tag and close clears it.
 */
package app.tag.target

import android.app.Activity
import android.view.ViewGroup
import app.ad.core.service.manager.handle.Key

/** Shows an ad over the content view of [activity]. */
class ActivityTarget(override val activity: Activity) : Key {
    /**
     * Writable only through setOwnerTag and close.
     */
    override var ownerTag: String? = null
        private set

    override val parent: ViewGroup?
        get() = activity.findViewById(android.R.id.content)

    override fun setOwnerTag(tag: String) {
        ownerTag = tag
    }

    override fun close() {
        ownerTag = null
    }
}
