package app.ui.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * SpanBuilder allows chaining styled spans (bold, italic, color, clickable, size) on SpannableString.
 */
class SpanBuilder {

    private var spannableString = SpannableString("")

    /**
     * Calls [onEach] for each substring match found in the SpannableString.
     * @param onEach lambda that takes start and end indices for matched substrings.
     * @param targets list of substrings to search for.
     */
    fun forEachMatch(onEach: (Int, Int) -> Unit, vararg targets: String) {
        targets.forEach { target ->
            if (target.isNotEmpty()) {
                val start = spannableString.indexOf(target)
                if (start >= 0) {
                    onEach(start, start + target.length)
                }
            }
        }
    }

    /**
     * Applies a style (e.g., bold or italic) to all matched substrings.
     */
    fun applyStyle(style: Int, vararg targets: String): SpanBuilder {
        forEachMatch({ start, end ->
            spannableString.setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *targets)
        return this
    }

    /**
     * Applies color to all matched substrings.
     */
    fun setColor(color: Int, vararg targets: String): SpanBuilder {
        forEachMatch({ start, end ->
            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *targets)
        return this
    }

    /**
     * Makes matched substrings clickable.
     */
    fun setClickable(span: ClickableSpan, vararg targets: String): SpanBuilder {
        forEachMatch({ start, end ->
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *targets)
        return this
    }

    /**
     * Initializes the SpannableString with the given text.
     */
    fun initText(text: String): SpanBuilder {
        if (spannableString.isEmpty()) {
            spannableString = SpannableString(text)
        }
        return this
    }

    /**
     * Sets the text size (in dp) for matched substrings.
     */
    fun setTextSize(size: Int, vararg targets: String): SpanBuilder {
        forEachMatch({ start, end ->
            spannableString.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *targets)
        return this
    }

    /**
     * Returns the built SpannableString.
     */
    fun getText(): SpannableString = spannableString
}
