/*
 * Holds a named group of hot items with a display mode and a cover picture taken from the first
 * item's image. replaceItems updates all three together.
 */
package ads.cpu.feed

import app.hotnews.model.HotItem

class ItemList {
    var coverPicture: String = ""
    var items: List<HotItem>? = null
    var mode: Int = 1
    var name: String = ""

    fun updateCoverPicture() {
        val list = this.items
        this.coverPicture = if (list != null) {
            list.getOrNull(0)?.hotImage ?: ""
        } else {
            ""
        }
    }

    // Keeps at most 8 items; the mode tells whether any are left.
    fun replaceItems(items: List<HotItem>?) {
        var takenItems = items
        if ((takenItems?.size ?: 0) > 8) {
            // For 12 items this keeps the first 8 as a subList view backed by the caller's list.
            takenItems = takenItems?.subList(0, 8)
        }
        // Mode 1 lasts only until the first call.
        this.mode = if (takenItems == null || takenItems.isEmpty()) 2 else 3
        this.items = takenItems
        updateCoverPicture()
    }

    companion object {
        const val MAX_ITEMS: Int = 8
        const val MODE_DEFAULT: Int = 1
        const val MODE_EMPTY: Int = 2
        const val MODE_HAS_ITEMS: Int = 3
    }
}
