/*
 * Draws a live wallpaper from drawables supplied by LiveWallpaperHelper's statusCallback. Each
 * redraw locks the surface canvas, fills it with the wallpaper drawable, draws the handle drawable
 * on top, then unlocks and posts. In preview mode, surface creation logs analytics events and
 * draws the start image. Visibility changes redraw only when this service is the active wallpaper,
 * and touches go to DragTouchController, which decides when to run the redraw block. When the
 * surface is destroyed, the wallpaper status is reported back to the helper.
 */
package com.prisanex.render

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.core.base.common.log.util.Logger2
import com.decoder.text.StringDecoder
import app.bootstrap.AnalyticsTracker
import app.ui.binder.LiveWallpaperHelper
import app.drag.handle.DragTouchController

class WallpaperRenderService : WallpaperService() {

    override fun onCreateEngine(): Engine {
        // Each call builds a new engine, and all engines share the helper's single statusCallback.
        return  RenderEngine()
    }

    inner class RenderEngine : Engine(){
        // In preview mode the start image is drawn as soon as the surface exists
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            LiveWallpaperHelper.instance.refreshActiveState()
            renderer.log(StringDecoder.decode(byteArrayOf(), 217) + isPreview + "]")
            if (isPreview) {
                AnalyticsTracker.logEvent(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 10), mapOf(
                    StringDecoder.decode(byteArrayOf(), 145) to StringDecoder.decode(byteArrayOf(), 84)
                ))
                // When statusCallback is null, the safe calls yield null and toString() records
                // the text "null" as the value.
                AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 206), mapOf(
                    StringDecoder.decode(byteArrayOf(), 50) to LiveWallpaperHelper.instance.statusCallback?.isEnabled().toString(),
                    StringDecoder.decode(byteArrayOf(), 233) to LiveWallpaperHelper.instance.statusCallback?.label.toString(),
                ))
                // If there is no holder or the surface cannot be locked yet, the method returns
                // and nothing is drawn.
                val canvas = holder?.lockCanvas() ?: return
                // With no callback or no start drawable, the locked canvas is still posted
                // unchanged.
                LiveWallpaperHelper.instance.statusCallback?.startDrawable?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }
                holder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            renderer.log(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 72))
            LiveWallpaperHelper.instance.reportWallpaperStatus(this@WallpaperRenderService)
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            if (event == null) return

            // The block runs only when the controller invokes it, and return@onTouchEvent leaves
            // just this block.
            DragTouchController.instance.onTouchEvent(event, this@WallpaperRenderService) {
                val canvas = surfaceHolder?.lockCanvas() ?: return@onTouchEvent

                LiveWallpaperHelper.instance.statusCallback?.getWallpaperDrawable(this@WallpaperRenderService)?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                // No bounds are set here, so the handle keeps the bounds it last received, such as
                // those from computeBounds in onVisibilityChanged.
                LiveWallpaperHelper.instance.statusCallback?.handleDrawable?.apply {
                    draw(canvas)
                }

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }

        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // Both checks must pass, so a visible engine behind another active wallpaper gets
            // false and draws nothing.
            val isCurrentWallpaper = isVisible && LiveWallpaperHelper.instance.isOwnWallpaperActive(this@WallpaperRenderService)
            renderer.log(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 245) + isCurrentWallpaper + "]")

            if (!isCurrentWallpaper) {
                return
            }

            val canvas = surfaceHolder?.lockCanvas() ?: return

            LiveWallpaperHelper.instance.statusCallback?.getWallpaperDrawable(this@WallpaperRenderService)?.apply {
                setBounds(0, 0, canvas.width, canvas.height)
                draw(canvas)
            }

            LiveWallpaperHelper.instance.statusCallback?.handleDrawable?.apply {
                // The background fills the canvas, while the handle is placed at the bounds
                // computeBounds returns for this service.
                setBounds(LiveWallpaperHelper.instance.statusCallback?.computeBounds(this@WallpaperRenderService)!!)
                draw(canvas)
            }

            surfaceHolder?.unlockCanvasAndPost(canvas)
        }
    }

    // Logger tagged for this service
    private val renderer get() = Logger2.tag(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 145))
}
