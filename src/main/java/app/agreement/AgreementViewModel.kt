/*
 * Builds the clickable texts for the privacy, service and intro views and publishes them through
 * three LiveData fields, which loadAll fills in turn. The service and intro texts come from string
 * resources and go through buildSpannable, which underlines two keywords; a click on either logs a
 * screen event and then calls the feedback helper. The privacy text joins a decoded prefix with
 * the app name and gives the name its own coloured, underlined span. Values are assigned through
 * setValue, so every loader must run on the main thread.
 */
package app.agreement

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.shjdha.android.R

import app.analytics.event.report.AnalyticsTracker
import app.bootstrap.AppSdk
import app.crashreport.FeedbackHelper
import app.crypt.StringDecoder
import app.lifecycle.startup.AppContextHolder
import app.packages.ThemeColors
import app.viewmodel.BaseViewModel

class AgreementViewModel : BaseViewModel() {

    val privacyText = MutableLiveData<CharSequence>()
    val serviceText = MutableLiveData<CharSequence>()
    val introText = MutableLiveData<CharSequence>()

    fun loadPrivacy() {
        val text = buildString {
            append(StringDecoder.decode(byteArrayOf(), 156))
            append(AppSdk.appName)
        }

        // indexOf finds the first occurrence of the name, which falls inside the prefix if the
        // prefix also contains it; the click handler passed here does nothing.
        privacyText.value = SpannableStringBuilder(text).apply {
            val appName = AppSdk.appName.toString()
            applyHighlightSpan(this, appName){

            }
        }
    }

    fun loadService() {
        val text = AppContextHolder.getText(R.string.ned)
        serviceText.value = buildSpannable(text)
    }

    fun loadIntro() {
        val text = AppContextHolder.getText(R.string.mv8)
        introText.value = buildSpannable(text)
    }

    /**
     * Returns a new builder on each call. A keyword that is absent from the text gets no span, and
     * only its first occurrence is linked.
     */
    fun buildSpannable(text: CharSequence): SpannableStringBuilder {

        val spannable = SpannableStringBuilder(text)

        applyLinkSpan(spannable, com.d.wa.StringDecoder.decode(byteArrayOf(), 155)) {
            AnalyticsTracker.trackScreen(com.d.wa.StringDecoder.decode(byteArrayOf(), 79))
            FeedbackHelper.sendFeedback()
        }

        applyLinkSpan(spannable, StringDecoder.decode(byteArrayOf(), 223)) {
            AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 190))
            FeedbackHelper.shareLogs()
        }

        return spannable
    }

    private fun applyLinkSpan(
        spannable: SpannableStringBuilder,
        keyword: String,
        onClick: () -> Unit
    ) {

        val start = spannable.indexOf(keyword)
        if (start == -1) return

        spannable.setSpan(
            object : ClickableSpan() {

                override fun onClick(widget: View) {
                    (widget as? TextView)?.highlightColor = Color.TRANSPARENT
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The colour is looked up each time the span is drawn, not fixed when the span
                    // is created.
                    ds.color = ThemeColors.getTextColor(AppContextHolder.getApplication())
                    ds.isUnderlineText = true
                }
            },
            start,
            start + keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun loadAll() {
        loadPrivacy()
        loadService()
        loadIntro()
    }

    private fun applyHighlightSpan(
        spannable: SpannableStringBuilder,
        keyword: String,
        onClick: () -> Unit
    ) {
        val start = spannable.indexOf(keyword)
        if (start == -1) return

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // parseColor throws IllegalArgumentException if the decoded string is not a
                    // valid colour, and that would surface while the text is being drawn.
                    ds.color = Color.parseColor(com.d.wa.StringDecoder.decode(byteArrayOf(), 28))
                    ds.isUnderlineText = true
                }
            },
            start,
            start + keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun release() {

    }
}
