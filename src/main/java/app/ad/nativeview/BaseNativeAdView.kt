/*
 * Binds a FeedCard's content into a layout that a subclass supplies, and keeps track of which
 * views it bound. createView gets the root from the subclass. Then, for each optional slot view
 * the subclass returns, it records the view in registerViews, stores the view's id as a card extra
 * and fills the view from the card. registerView later hands that same list to the card's children
 * provider, so it only has meaning after createView. showConsumer reports true to a consumer once
 * the given view has been laid out.
 */
package app.ad.nativeview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.feed.cards.model.FeedCard
import app.image.loader.provider.ImageLoaderProxy
import app.core2.ValueConsumer
import app.util.text.codec.impl.TextDecoder
import com.d.wa.StringDecoder
import java.lang.ref.SoftReference
import java.util.ArrayList

abstract class BaseNativeAdView : AdNode {
    companion object {
        private val TAG = TextDecoder.decrypt(byteArrayOf(), 45)
    }

    /**
     * Held only softly, so getView can return null after the view has been reclaimed, even though
     * setView was called.
     */
    private var viewRef: SoftReference<View>? = null

    // Views collected while building the ad, handed to the card's children provider on registration
    private val registerViews: MutableList<View> = ArrayList()

    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun createView(context: Context, parent: ViewGroup, card: FeedCard): View {
        // Cleared first so views bound by an earlier createView call on this instance are not
        // handed to the children provider again.
        registerViews.clear()
        val rootView = getRoot(context, parent, card)

        card.putExtra(StringDecoder.decrypt(byteArrayOf(), 141), getLayoutId())

        getMediaContainer()?.let { mediaContainer ->
            registerViews.add(mediaContainer)
            card.putExtra(StringDecoder.decrypt(byteArrayOf(), 147), mediaContainer.id)
            // Emptied so that the card's root view ends up as the only child of the container.
            mediaContainer.removeAllViews()
            // Detach the card's view from any previous parent before adding it here
            val cardRoot = card.getRootView().parent
            // addView throws if the child still has a parent. Note that this clears every child of
            // the old parent, not only the card's root view.
            if (cardRoot is ViewGroup) {
                cardRoot.removeAllViews()
            }
            mediaContainer.addView(card.getRootView())
        }

        getTitleView()?.let { titleView ->
            registerViews.add(titleView)
            card.putExtra(TextDecoder.decrypt(byteArrayOf(), 180), titleView.id)
            titleView.text = card.getKeyText()
        }

        getDescView()?.let { descView ->
            registerViews.add(descView)
            card.putExtra(TextDecoder.decrypt(byteArrayOf(), 116), descView.id)
            descView.text = card.getTitle()
        }

        getActionButtonView()?.let { actionView ->
            registerViews.add(actionView)
            card.putExtra(StringDecoder.decrypt(byteArrayOf(), 67), actionView.id)
            actionView.text = card.getDescription()
        }

        getIconView()?.let { iconView ->
            registerViews.add(iconView)
            card.putExtra(StringDecoder.decrypt(byteArrayOf(), 180), iconView.id)
            ImageLoaderProxy.getInstance().loadImage(iconView, card.getFooter())
        }

        getLogoView()?.let { logoView ->
            registerViews.add(logoView)
            card.putExtra(TextDecoder.decrypt(byteArrayOf(), 31), logoView.id)
            val logo = card.getThumbnail()
            // A recycled bitmap cannot be drawn, so when the thumbnail is null or recycled the
            // logo view keeps its current visibility and image.
            if (logo != null && !logo.isRecycled) {
                logoView.visibility = View.VISIBLE

                logoView.setImageBitmap(logo)
            }
        }

        getMarkView()?.let { markView ->
            registerViews.add(markView)
            card.putExtra(TextDecoder.decrypt(byteArrayOf(), 150), markView.id)
            // Visibility is set in both branches, so the mark is shown only when the card's label
            // matches the decoded string and is hidden otherwise.
            if (card.getLabel() == TextDecoder.decrypt(byteArrayOf(), 155)) {
                markView.visibility = View.VISIBLE
            } else {
                markView.visibility = View.GONE
            }
        }

        getCloseView()?.let {
            // The close view is never added to registerViews; its clicks are forwarded to the
            // card's click listener when one exists.
            it.setOnClickListener(ClickDelegate(card))
        }

        return rootView
    }

    override fun registerView(context: Context, parent: ViewGroup, card: FeedCard) {
        // Passes the live list, so the provider sees whatever the latest createView collected;
        // nothing happens if the card has no provider.
        card.getChildrenProvider()?.accept(parent, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun showConsumer(view: ViewGroup, consumer: ValueConsumer<Boolean>) {
        // Report immediately when already laid out, otherwise wait for the next layout pass
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            consumer.accept(true)
        } else {
            view.addOnLayoutChangeListener(LayoutChangeListener(consumer))
        }
    }

    abstract fun getRoot(context: Context, parent: ViewGroup, card: FeedCard): View

    open fun getLayoutId(): Int {
        // createView stores this value as a card extra even when a subclass leaves it at 0.
        return 0
    }

    open fun getMediaContainer(): ViewGroup? {
        return null
    }

    open fun getTitleView(): TextView? {
        return null
    }

    open fun getDescView(): TextView? {
        return null
    }

    open fun getActionButtonView(): TextView? {
        return null
    }

    open fun getIconView(): ImageView? {
        return null
    }

    open fun getLogoView(): ImageView? {
        return null
    }

    open fun getMarkView(): View? {
        return null
    }

    open fun getCloseView(): View? {
        return null
    }

    /**
     * Looks up the card's listener on each click rather than once, so a listener set after binding
     * is still used.
     */
    class ClickDelegate(private val card: FeedCard) : View.OnClickListener {
        override fun onClick(view: View) {
            card.getClickListener()?.onClick(view)
        }
    }

    class LayoutChangeListener(private val consumer: ValueConsumer<Boolean>) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removed before reporting, so each consumer is called at most once, on the first
            // layout change after registration.
            view.removeOnLayoutChangeListener(this)
            consumer.accept(true)
        }
    }

}
