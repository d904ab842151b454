package com.zenrevo.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/** A frame that keeps its content below the status bar by taking the top window inset as padding. */
class AutoStateInsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom)
        return insets
    }
}
