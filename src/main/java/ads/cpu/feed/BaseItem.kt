/*
 * Open base holding a title, a HotItem list and a channel entry.
 */
package ads.cpu.feed

import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem

open class BaseItem(open val name: String) {

    var title: String = ""
    var items: List<HotItem>? = null
    var entry: ChannelEntry? = null
}
