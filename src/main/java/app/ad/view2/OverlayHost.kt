/*
 * Shows views supplied by ad events inside the parent view group of the held Key, and tears them
 * down on dispose. setHost must be called first: until then getParent, getActivity, context and
 * adSet are all null, and onViewEvent throws for lack of a parent. Each onViewEvent clears earlier
 * RatioFrameLayout children from the parent before adding the new view, so the parent holds at
 * most one such overlay from this path.
 */
package app.ad.view2

import ad.bridge.AdHost
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.config.AdConfig
import app.log.LogPrinter
import app.ad.core.service.manager.handle.Key
import app.sync.tasks.NetworkHelper
import app.text.codec.TextDecoder
import app.ui.lifecycle.ActivityFinder
import com.d.wa.StringDecoder

/**
 * Host that shows views inside the parent view group of its [Key].
 */
class OverlayHost : AdHost {

    private var host: Key? = null
    private var attachedView: View? = null

    /**
     * Uses the Key's activity when present, else resolves one from the parent view's context
     * through ActivityFinder.
     */
    override fun getActivity(): Activity? =
        host?.activity ?: parent?.context?.let {
            app.ui.lifecycle.ActivityFinder.findActivity(it)
        }

    /**
     * Unlike getActivity, this falls back to the raw parent context without searching it for an
     * activity.
     */
    val context: Context?
        get() = host?.activity ?: host?.parent?.context

    override fun getParent(): ViewGroup? =
        host?.parent

    fun setHost(host: Key) {
        this.host = host
    }

    val adSet: Key? get() = host

    val lifecycleOwner: LifecycleOwner?
        get() = context?.let { ActivityFinder.findLifecycleOwner(it) }

    /**
     * Removes overlay views while the parent is still reachable, then closes and drops the Key, so
     * later calls see no parent.
     */
    fun dispose() {
        LogPrinter.log(AdConfig.level,  TextDecoder.decode(byteArrayOf(),192) , TextDecoder.decode(byteArrayOf(),1))
        parent?.let { NetworkHelper.removeOverlayViews(it) }
        host?.close()
        host = null
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(),73)
    }

    override fun onViewEvent(view: View?, event: String?) {
        val t: View =
            view ?: throw Exception(TextDecoder.decode(byteArrayOf(),250) + event + ("]"))

        // A null view or a missing parent is rejected with an exception whose message includes the
        // event name.
        val p = parent
            ?: throw Exception(StringDecoder.decode(byteArrayOf(),24) + event + "]")

        // For one event value only, the parent is stretched to match its own parent in both
        // directions before the view is added.
        if (event == TextDecoder.decode(byteArrayOf(),50)) {
            p.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }

        NetworkHelper.removeOverlayViews(p)
        // Detaches the view from any previous parent first, since addView rejects a view that
        // already has one.
        val t0 = t.parent
        if (t0 is ViewGroup) {
            t0.removeView(t)
        }

        attachedView = t
        p.addView(t)
    }

}
