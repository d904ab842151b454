/*
 * Moves a drawable from the wallpaper helper's status callback under the finger. A down inside its
 * bounds starts a drag, and each move re-centres the drawable and redraws. An up or cancel
 * restores the bounds the callback computes.
 */
package app.drag.handle

import android.content.Context
import android.view.MotionEvent
import app.ui.binder.LiveWallpaperHelper

/** Drags the live wallpaper's handle with the finger and puts it back where it rests on release. */
class DragTouchController private constructor() {
    private var dragging = false

    fun onTouchEvent(event: MotionEvent, context: Context, redraw: () -> Unit) {
        val callback = LiveWallpaperHelper.instance.statusCallback ?: return
        val handle = callback.handleDrawable ?: return
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Bounds are computed on the first down, when they are still empty.
                if (handle.bounds.isEmpty) handle.bounds = callback.computeBounds(context)
                dragging = handle.bounds.contains(x, y)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // The width sets both sides, so a 40-wide handle at (100, 200) gets bounds (80,
                // 180, 120, 220).
                val half = handle.bounds.width() / 2
                handle.setBounds(x - half, y - half, x + half, y + half)
                redraw()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                handle.bounds = callback.computeBounds(context)
                redraw()
            }
        }
    }

    companion object {
        @JvmStatic
        val instance = DragTouchController()
    }
}
