/*
 * Turns an AdRequest into a native feed card. It builds a FeedCard from the AdInfo2 that AdHub
 * returns for the request, keeps it behind a soft reference, and later either binds the card's
 * views itself or hands the show to AdHub. createParams has to run first: until it does, obtain
 * and layoutResId return 0, because both read the cached card. The request's renderState works as
 * an expanded flag. The started flag runs the preload steps once and decides whether close
 * releases the request or only collapses it.
 */
package app.ad.view2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ad.config.AdConfig
import app.ad.nativeview.ShowableAd as NativeAdLoader
import app.analytics.TaskManager
import app.session.handler.SessionHandler as AdHandler
import app.common.util.DimenUtils
import app.core.AdLog
import app.core2.BiValueConsumer
import app.feed.cards.model.FeedCard
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.ads.nativerender.NativeAdRenderer
import app.rule.registry.AdHost as RuleRegistry
import app.sync.tasks.NetworkHelper
import app.util.crypto.StringCipher
import ad.bridge.AdRequest
import ad.bridge.AdHub
import ad.view.AdInfo2
import ad.view.AdViewBinder
import com.d.wa.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class AdSlot2(
    val slot: NamedValue,
    val request: AdRequest
) : NativeAdRenderer() {

    /**
     * Held softly, so the card can be collected under memory pressure; the next createParams then
     * builds a new one.
     */
    private var cachedView: SoftReference<FeedCard>? = null
    val placementId = request.placementId
    val templateId = request.price

    private val tag6 = StringDecoder.decode(byteArrayOf(), 245) + slot.name + "]"
    /**
     * True once the request status reaches or passes STATUS_CLOSED.
     */
    fun isReady2() = request.status >= AdRequest.STATUS_CLOSED

    /**
     * Reports renderState == 1, which is the value setExpanded(true) writes.
     */
    fun cancelScheduled() = request.renderState == 1
    /**
     * Set once by onPreloaded and read by close to choose between releasing the request and
     * collapsing it.
     */
    private val started = AtomicBoolean(false)

    fun setExpanded(expanded: Boolean) {
        request.renderState = if (expanded) 1 else 0
    }

    /**
     * Throws instead of returning null when AdHub has no info for the request.
     */
    override val adSource: AdInfo2
        get() = AdHub.obtain().getAdInfo(request) ?: throw Exception(StringCipher.decrypt2(byteArrayOf(), 3))

    override fun createParams(context: Context, placement: String, viewLifecycleOwner: LifecycleOwner?, adHandler: AdHandler?): FeedCard {
        // A live cached card is returned as is, so a later call with a different placement or
        // handler still gets the first card and does not update the placement key.
        val existing = cachedView?.get()
        if (existing != null) {
            return existing
        }
        val info = AdHub.obtain().getAdInfo(request) ?: throw Exception(StringCipher.decrypt2(byteArrayOf(), 6))
        request.setPlacementKey(placement)
        val card = buildCard(context, info, viewLifecycleOwner, adHandler)
        cachedView = SoftReference(card)
        return card
    }

    private fun buildCard(
        context: Context,
        info: AdInfo2,
        owner: LifecycleOwner?,
        handler: AdHandler?
    ): FeedCard {
        val reqPlacement = request.placementId
        val title = info.title ?: ""
        val description = info.description ?: ""
        val category = info.buttonText ?: StringDecoder.decode(byteArrayOf(), 0)
        // url takes a random entry of imageUrls, else imageUrl, else empty. fb prefers imageUrl
        // and falls back to url when imageUrl is null or empty. For example, with imageUrl null
        // and imageUrls [a, b], url is a or b and fb equals url.
        val url = info.imageUrls?.randomOrNull() ?: info.imageUrl ?: ""
        val fb = info.imageUrl.orEmpty().ifEmpty { url }
        val thumbUri = info.imageBitmap
        // Three known styles map to media types 1 to 3, and any other style, null included, maps
        // to 4.
        val mediaType = when (info.style) {
            StringDecoder.decode(byteArrayOf(), 149) -> 1
            StringCipher.decrypt2(byteArrayOf(), 166) -> 3
            StringDecoder.decode(byteArrayOf(), 148)-> 2
            else -> 4
        }
        val prebuilt = info.mediaView
        // A media view supplied by the ad is used directly; only when it is null is one created
        // from url and the media type.
        val mediaView = prebuilt ?: run {
            AdLog.info(AdConfig.TAG, tag6, StringDecoder.decode(byteArrayOf(), 77))
            MediaViewSupport.createView(context, url, mediaType, owner)

        }
        val card = FeedCard(
            reqPlacement, title, description,
            mediaView,
            mediaType,info.imageUrls, category, fb, thumbUri
        )
        val spanStr = request.params[StringCipher.decrypt2(byteArrayOf(), 81)]
        // A missing or unparsable value becomes 0F. For example, "12.5" gives 12.5 dp, which is
        // then converted to pixels for the card.
        val spanSize = if (spanStr != null) spanStr.toFloatOrNull() ?: 0F else 0F
        val posStr = request.params[StringDecoder.decode(byteArrayOf(), 120)]
        val position = if (posStr != null) posStr.toFloatOrNull() ?: 0F else 0F
        card.spanSize = DimenUtils.dpToPx(spanSize)
        card.position = DimenUtils.dpToPx(position)
        AdLog.info(AdConfig.TAG, tag6, StringDecoder.decode(byteArrayOf(), 99) + mediaType + StringDecoder.decode(byteArrayOf(), 97) + spanSize + StringDecoder.decode(byteArrayOf(), 17) + position)
        // Lowercased with the default locale; a null category gives an empty label.
        card.label = request.category?.lowercase(Locale.getDefault()) ?: ""

        // Runs when the card is given a container and its child views. View ids come from the
        // card's extras, and an absent or non-Int extra becomes 0.
        card.childrenProvider = object: BiValueConsumer<ViewGroup, List<View>> {
            override fun accept(
                t: ViewGroup,
                u: List<View>
            ) {
                  val layoutId = card.getExtra(StringCipher.decrypt2(byteArrayOf(), 169)) as? Int
                layoutId?.toInt()

                val clickId = (card.getExtra( StringDecoder.decode(byteArrayOf(), 203)) as? Int) ?: 0

                val titleId = (card.getExtra( StringDecoder.decode(byteArrayOf(), 80)) as? Int) ?: 0
                val descId = (card.getExtra( StringCipher.decrypt2(byteArrayOf(), 26)) as? Int) ?: 0
                val iconId = (card.getExtra( StringCipher.decrypt2(byteArrayOf(), 75)) as? Int) ?: 0
                val mainImageId = (card.getExtra( StringCipher.decrypt2(byteArrayOf(), 33)) as? Int) ?: 0
                val adChoiceId = (card.getExtra( StringCipher.decrypt2(byteArrayOf(), 169)) as? Int) ?: 0


               val viewBinder = AdViewBinder.Builder(t)
                        .setCallToActionId(clickId)
                        .setTitleId(titleId)
                        .setDescId(descId)
                        .setMainImageId(mainImageId)
                        .setAdLogoId(adChoiceId)
                   .setIconId(iconId)
                .build()

                // Views are added before they are bound, both with match_parent layout params (-1,
                // -1).
                info.addViews(t,u, FrameLayout.LayoutParams(-1,-1))
                info.bindViews(viewBinder,u,FrameLayout.LayoutParams(-1,-1))

            }


        }


        // The request is released after the handler's click, and also when no handler was given.
        card.clickListener = View.OnClickListener { handler?.onClick(request);request.release() }
        return card
    }

    override val type: String get() = request.type

    /**
     * The callback is always unbound. Slot types that NetworkHelper finds by name drop the cached
     * card; they release the ad and the request only after onPreloaded has run, and otherwise just
     * collapse. Other slot types only release the ad through AdHub.
     */
    override fun close() {
        super.close()
        AdHub.obtain().bindCallback(request,null)
        if (NetworkHelper.isNamePresent(slot.type)) {
            cachedView = null
            AdLog.info(AdConfig.TAG, tag6, StringDecoder.decode(byteArrayOf(), 241) + started.get())
            if (started.get()) {
                AdHub.obtain().releaseAd(request)
                request.release()
            } else {
                setExpanded(false)
            }
        } else {
            AdHub.obtain().releaseAd(request)
        }
    }

    override fun onPreloaded(): Boolean {
        // compareAndSet makes the prepare, open, unregister and task-removal steps run at most
        // once across repeated or concurrent calls; the method always returns true.
        if (started.compareAndSet(false, true)) {
            AdLog.info(AdConfig.TAG, tag6, StringCipher.decrypt2(byteArrayOf(), 86))
            request.prepare()
            request.markOpened()
            RuleRegistry.instance.unregister(slot.value, this)
            TaskManager.instance.removeById(request.id)
        }
        return true
    }

    override fun obtain(): Int {
        // The cached card's span size in pixels, or 0 when no card was built or it was collected.
        return cachedView?.get()?.spanSize ?: 0
    }

    override val layoutResId: Int
        get() = cachedView?.get()?.position ?: 0

    /**
     * Slot types that NetworkHelper finds by name bind the callback and then bind views, using
     * bindViewWithAd when params.secondary is a NativeAdLoader. Other types ask AdHub to show the
     * ad, drop the scheduled task and always report true.
     */
    override fun render(params: LoadRequest, parent: OverlayHost, placement: AdHandler?): Boolean {
        val isNamed = NetworkHelper.isNamePresent(slot.type)
        AdLog.info(AdConfig.TAG, tag6, StringDecoder.decode(byteArrayOf(), 47) + params.url + StringDecoder.decode(byteArrayOf(), 32) + isNamed)
        val result: Boolean
        if (isNamed) {
            AdHub.obtain().bindCallback(request,placement)
            result = if (params.secondary is NativeAdLoader) {
                bindViewWithAd(params, parent, placement)
            } else {
                bindView(params, parent, placement)
            }

        } else {
            AdHub.obtain().requestAdShow(params.url, request, parent, placement)
            TaskManager.instance.removeById(request.id)
            result = true
        }
        return result
    }
}
