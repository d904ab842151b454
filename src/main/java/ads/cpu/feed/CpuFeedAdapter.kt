/*
 * Turns a loaded batch of content feed entries into HotItems held by this page and reports the
 * outcome through a callback. The Listener copies each entry's text, links, images and logo into a
 * HotItem. It also gives each item a view tracker that registers the drawn views with the entry
 * for interaction. Errors and empty loads report a state carrying a label instead of this page.
 */
package ads.cpu.feed

import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.HotItem
import app.hotnews.model.ViewBundle
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.HashMap

/** A page of the Baidu content feed: its [Listener] turns the loaded entries into [HotItem]s of this page. */
class CpuFeedAdapter(name: String) : BaseItem(name) {

    inner class Listener(private val callback: ValueConsumer<ItemState<BaseItem>>) : NativeCPUManager.CPUAdListener {
        /**
         * done guards finish, so the callback gets at most one state even if both a load and an
         * error arrive.
         */
        private var done = false

        private fun finish(state: ItemState<BaseItem>) {
            if (done) return
            done = true
            callback.accept(state)
        }

        override fun onAdLoaded(list: List<IBasicCPUData>?) {
            // An empty or null list reports the page name as the label rather than an error
            // message, and items are left as they were.
            if (list.isNullOrEmpty()) return finish(ItemState.createWithKind(label = name))
            items = list.map { data ->
                HotItem().apply {
                    title = data.title
                    desc = data.desc
                    author = data.author
                    updateTime = data.updateTime
                    jumpUrl = data.contentClickUrl
                    logoUrl = data.baiduLogoUrl
                    brandName = data.brandName
                    isNeedDownload = data.isNeedDownloadApp
                    // Large images are preferred, and the small ones are used only when the large
                    // list is null or empty: no large images and three small ones gives three.
                    imgList = (if (data.imageUrls.isNullOrEmpty()) data.smallImageUrls else data.imageUrls)?.toMutableList()
                    // Type 0 marks an item without images and 1 an item with images, after the
                    // fallback above.
                    type = if (imgList.isNullOrEmpty()) 0 else 1
                    newsTab = entry
                    viewTracker = ValueConsumer<ViewBundle?> { bundle ->
                        if (bundle != null) data.registerViewForInteraction(bundle.view, bundle.primaryViews, bundle.secondaryViews, null)
                    }
                }
            }
            // items is assigned before finish, so the callback sees the filled page.
            finish(ItemState.createWithValue(this@CpuFeedAdapter))
        }

        override fun onAdError(message: String?, code: Int) = finish(ItemState.createWithKind(label = message))
        override fun onDisLikeAdClick(position: Int, reason: String?) {}
        override fun onExitLp() {}
        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, callback: NativeCPUManager.DataPostBackListener?) {}
        override fun onVideoDownloadSuccess() {}
        override fun onVideoDownloadFailed() {}
    }
}
