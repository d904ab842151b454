/*
 * Extension that sets a view's background drawable; null clears it.
 */
package app.ui.background

import android.graphics.drawable.Drawable
import android.view.View

fun View.setBackgroundCompat(drawable: Drawable?) {
    background = drawable
}
