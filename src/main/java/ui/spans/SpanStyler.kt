/*
 * Builds SpannableStrings that style chosen substrings of a text with an absolute dip size,
 * optional bold and, in one variant, a foreground color. Each apply method finds each substring
 * with indexOf and passes that range to the add helpers. The helpers set spans with
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges stays unstyled.
 */
package ui.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

 object SpanStyler {
    
    fun addColorSpan( string: SpannableString,  color: Int,  start: Int,  end: Int) {
        string.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
        
        /**
         * Apply size to multiple substrings
         */
     fun applySize(
         string: String,
         substrings: Array<String?>,
         textSize: Int
    ): SpannableString {
        // Passes a copy of the array and no bold, so only size spans are set.
        return applySizeAndBold(string, substrings.copyOf(), textSize, false)
    }
    
     fun applySizeAndBold(
        string: String,
        substrings: Array<String?>,
        textSize: Int,
        isBold: Boolean
    ): SpannableString {
        val ss = SpannableString(string)
        // A size of zero or less styles nothing and returns the plain text.
        if (textSize > 0) {
            for (sub in substrings) {
                if (sub != null) {
                    // Only the first occurrence is styled, so a repeated substring gets no further
                    // spans.
                    val start = string.indexOf(sub)
                    // A missing substring stops the loop, and spans already set stay. For example,
                    // with ["ab", "zz", "cd"] in "abcd", only "ab" is styled.
                    if (start < 0) return ss
                    val end = start + sub.length
                    addSizeSpan(ss, textSize, start, end)
                    addBoldSpan(ss, isBold, start, end)
                }
            }
        }
        return ss
    }
    
    fun applyColorSizeBold(
        string: String,
        substrings: Array<String?>,
        color: Int,
        textSize: Int,
        isBold: Boolean
    ): SpannableString {
        val ss = SpannableString(string)
        // Color is also gated on a positive size, so textSize 0 leaves the text uncolored.
        if (textSize > 0) {
            for (sub in substrings) {
                if (sub != null) {
                    val start = string.indexOf(sub)
                    if (start < 0) return ss
                    val end = start + sub.length
                    addColorSpan(ss, color, start, end)
                    addSizeSpan(ss, textSize, start, end)
                    addBoldSpan(ss, isBold, start, end)
                }
            }
        }
        return ss
    }
    
    fun addBoldSpan(string: SpannableString, isBold: Boolean, start: Int, end: Int) {
        if (isBold) {
            string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Size is given in dip
    fun addSizeSpan(string: SpannableString, textSize: Int, start: Int, end: Int) {
        string.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
