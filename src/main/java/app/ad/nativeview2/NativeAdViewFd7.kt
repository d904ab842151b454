/*
 * Builds a native ad view for the base class BaseNativeAdView. getRoot inflates a
 * NativeAdBindingFd7 and keeps it. The getters then return that binding's title, logo, mark,
 * close, action button and media container.
 */
package app.ad.nativeview2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.databinding.NativeAdBindingFd7
import app.ad.nativeview.BaseNativeAdView
import app.feed.cards.model.FeedCard
import com.shjdha.android.R

class NativeAdViewFd7 : BaseNativeAdView() {

  override fun getLayoutId(): Int {
    return R.layout.fd7
  }

  /**
   * Stays null until getRoot runs, so every view getter returns null before that. Each later
   * getRoot call replaces it, so the getters always refer to the most recently inflated root.
   */
  private var binding: NativeAdBindingFd7? = null

  override fun getMediaContainer(): ViewGroup? {
    return binding?.mediaContainer
  }

  override fun getActionButtonView(): TextView? {
    return binding?.actionButton
  }

  override fun getCloseView(): View? {
    return binding?.close
  }

  override fun getLogoView(): ImageView? {
    return binding?.logo
  }

  override fun getMarkView(): View? {
    return binding?.mark
  }

  override fun getRoot(context: Context, parent: ViewGroup, card: FeedCard): View {
    // Passing parent with attachToRoot false sizes the root with parent's layout parameters
    // without adding it, so the returned root is not yet a child of parent.
    val inflated: NativeAdBindingFd7 = NativeAdBindingFd7.inflate(LayoutInflater.from(context), parent, false)
    binding = inflated
    return inflated.root
  }

  override fun getTitleView(): TextView? {
    return binding?.title
  }
}
