/*
 * Helpers around AdRequest. They clear RatioFrameLayout overlays from a view group, copy fields
 * between an AdRequest and a LoadRequest, and route ad events to request callbacks. They also
 * build readable strings for requests and types and check names, URLs and keys against the
 * ClientConfig response. Each helper holds no state of its own, so calls can come in any order.
 */
package app.sync.tasks

import ad.bridge.AdRequest
import android.view.View
import android.view.ViewGroup
import app.ad.config.AdConfig
import app.ad.view2.AdEvent
import app.analytics.ClientConfig
import app.log.LogPrinter
import app.media.request.model.LoadRequest
import app.text.codec.TextDecoder
import app.ui.ratio.RatioFrameLayout
import com.d.wa.StringDecoder
import java.util.Locale

object NetworkHelper {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(),23)

    /**
     * Gathers matching children first and removes them afterwards, because removing inside the
     * index loop would shift later children down and skip some. For children [A, R1, B, R2], where
     * R1 and R2 are RatioFrameLayout, R1 and R2 are removed and A, B stay.
     */
    fun removeOverlayViews(parent: ViewGroup) {
        val childCount = parent.childCount

        var toRemove: MutableList<View>? = null

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child is RatioFrameLayout) {
                // The list is created only on the first match, so a parent with no overlays
                // allocates nothing.
                if (toRemove == null) {
                    toRemove = ArrayList()
                }
                toRemove.add(child as View)
            }
        }

        if (toRemove != null && toRemove.isNotEmpty()) {
            for (child in toRemove) {
                parent.removeView(child)
            }
        }
    }


    /**
     * Copying runs both ways: title and count go from adRequest into req, while req's params go
     * into adRequest as extras. A null adRequest leaves req untouched.
     */
    fun fillRequest(adRequest: AdRequest?, req: LoadRequest) {
        if (adRequest != null) {
            // A null content gives an empty title; otherwise it is lowercased with the device's
            // default locale.
            req.title = adRequest.content?.lowercase(Locale.getDefault()) ?: ""
            req.count = adRequest.useCount
            req.params?.forEach { (k, v) ->
                adRequest.putExtra(k, v)
            }
        }
    }

    /**
     * The label is followed by the raw value in brackets, so an unlisted value such as 42 yields
     * just "[42]".
     */
    fun typeName(value: Int): String {
        val name = when (value) {
            AdRequest.TYPE_UNKNOWN -> TextDecoder.decode(byteArrayOf(),131)
            AdRequest.TYPE_INFO    -> StringDecoder.decode(byteArrayOf(),125)
            AdRequest.TYPE_WARN    -> TextDecoder.decode(byteArrayOf(),186)
            AdRequest.TYPE_ERROR   -> TextDecoder.decode(byteArrayOf(),213)
            AdRequest.TYPE_DEBUG   -> TextDecoder.decode(byteArrayOf(),132)
            AdRequest.TYPE_VERBOSE -> TextDecoder.decode(byteArrayOf(),105)
            AdRequest.TYPE_CUSTOM  -> StringDecoder.decode(byteArrayOf(),181)
            AdRequest.TYPE_OTHER   -> StringDecoder.decode(byteArrayOf(),186)
            else                   -> ""
        }
        return "$name[$value]"
    }

    /**
     * Only SHOW, CLICK and CLOSE reach a callback; any other event is only logged.
     */
    fun dispatch(adRequest: AdRequest, event: AdEvent) {
        LogPrinter.log(AdConfig.level,  TextDecoder.decode(byteArrayOf(),126) ,  TextDecoder.decode(byteArrayOf(),4) + event)
        when (event) {
            AdEvent.SHOW -> adRequest.onShow()
            AdEvent.CLICK -> adRequest.onClick()
            AdEvent.CLOSE -> adRequest.onClose()
            else -> {}
        }
    }

    /**
     * Returns an empty string unless type is TYPE_INFO and both the request and its payload exist.
     * Each payload field is added, with its surrounding text, only when it is non-empty. The
     * closing text is always appended.
     */
    fun buildDescription(adRequest: AdRequest?, type: Int): String {
        if (type != AdRequest.TYPE_INFO) {
            return ""
        }

        adRequest ?: return ""
        val info = adRequest.payload ?: return ""

        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(),79))

        if (!info.userName.isNullOrEmpty()) {
            sb.append(TextDecoder.decode(byteArrayOf(),130))
                .append(info.userName)
                .append(StringDecoder.decode(byteArrayOf(),78))
        }

        if (!info.deviceModel.isNullOrEmpty()) {
            sb.append(TextDecoder.decode(byteArrayOf(),188))
                .append(info.deviceModel)
                .append(TextDecoder.decode(byteArrayOf(),107))
        }

        if (!info.osVersion.isNullOrEmpty()) {
            sb.append(TextDecoder.decode(byteArrayOf(),70))
                .append(info.osVersion)
                .append(StringDecoder.decode(byteArrayOf(),80))
        }

        if (!info.packageName.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(),45))
                .append(info.packageName)
        }

        sb.append(StringDecoder.decode(byteArrayOf(),255))
        return sb.toString()
    }

    /**
     * Fields are written in a fixed order: id, type, status, lowercased content, groupId,
     * useCount. A null request gives a fixed text instead.
     */
    fun describeRequest(adRequest: AdRequest?): String {
        if (adRequest == null) return StringDecoder.decode(byteArrayOf(),29)
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(),108)).append(adRequest.id)
        sb.append(StringDecoder.decode(byteArrayOf(),253)).append(adRequest.type)
        sb.append(TextDecoder.decode(byteArrayOf(),200)).append(adRequest.status)
        sb.append(StringDecoder.decode(byteArrayOf(),51))
        sb.append(adRequest.content?.lowercase(Locale.getDefault()) ?: "")
        sb.append(TextDecoder.decode(byteArrayOf(),168)).append(adRequest.groupId)
        sb.append(TextDecoder.decode(byteArrayOf(),215)).append(adRequest.useCount)
        return sb.toString()
    }

    /**
     * This check and the two below return false while ClientConfig has no response.
     */
    fun isKeyPresent(name: String): Boolean {
        return ClientConfig.getInstance().response?.hasKey(name) ?: false
    }

    fun isUrlPresent(url: String): Boolean {
        return ClientConfig.getInstance().response?.hasUrl(url) ?: false
    }

    fun isNamePresent(name: String): Boolean {
        return ClientConfig.getInstance().response?.hasName(name) ?: false
    }
}
