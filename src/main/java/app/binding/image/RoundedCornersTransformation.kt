/*
 * Glide bitmap transformation that clips an image to a rectangle whose four corners can each have
 * their own radius. Radii arrive in dp and are converted to pixels once, at construction. The dp
 * values also form a string key that Glide's disk cache hashes through updateDiskCacheKey, while
 * equals and hashCode let the memory cache treat instances with equal radii as the same
 * transformation. transform paints the source through a shader inside a rounded path, drawn onto a
 * bitmap taken from Glide's pool.
 */
package app.binding.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.d.wa.StringDecoder

import java.security.MessageDigest

import com.bumptech.glide.load.Key as Charsets2
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as AdConfig

class RoundedCornersTransformation(
    context: Context,
    leftTop: Float = 0f,
    leftBottom: Float = 0f,
    rightTop: Float = 0f,
    rightBottom: Float = 0f
) : BitmapTransformation() {

    /**
     * The key holds the raw dp inputs in top-left, top-right, bottom-left, bottom-right order.
     */
    private val key = StringDecoder.decode(byteArrayOf(), 205) + leftTop + rightTop + leftBottom + rightBottom

    private val leftTopRadius: Float
    private val rightTopRadius: Float
    private val leftBottomRadius: Float
    private val rightBottomRadius: Float

    private val keyBytes: ByteArray

    init {
        // dpToPx rounds to whole pixels before the value is widened back to Float, so every radius
        // is an integral pixel value.
        leftTopRadius = dpToPx(context, leftTop).toFloat()
        rightTopRadius = dpToPx(context, rightTop).toFloat()
        leftBottomRadius = dpToPx(context, leftBottom).toFloat()
        rightBottomRadius = dpToPx(context, rightBottom).toFloat()
        keyBytes = key.toByteArray(Charsets2.CHARSET)
    }

    override fun equals(toCompare: Any?): Boolean {
        if (toCompare is RoundedCornersTransformation) {
            // Only the pixel radii are compared; the key string plays no part in equality.
            val o = toCompare as RoundedCornersTransformation?
            return leftTopRadius == o!!.leftTopRadius
                    && rightTopRadius == o.rightTopRadius
                    && leftBottomRadius == o.leftBottomRadius
                    && rightBottomRadius == o.rightBottomRadius
        }
        return false
    }

    override fun hashCode(): Int {
        // toBits adds each radius's raw float bit pattern, so instances that are equal under
        // equals get equal hashes.
        return key.hashCode() + leftTopRadius.toBits() + rightTopRadius.toBits() + leftBottomRadius.toBits() + rightBottomRadius.toBits()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(pool: AdConfig, toTransform: Bitmap, outWidth: Int,
                           outHeight: Int): Bitmap {
        // The output keeps the source size; outWidth and outHeight are ignored, so the result is
        // not scaled to the target.
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is enabled so the area outside the rounded path, which is never drawn, stays
        // transparent.
        bitmap!!.setHasAlpha(true)

        val canvas = Canvas(bitmap)

        val paint = Paint()
        paint.isAntiAlias = true
        // CLAMP never tiles here, because the drawn rectangle matches the source bitmap exactly.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Radius pairs clockwise from the top-left corner
        val radius = FloatArray(8)
        radius[0] = leftTopRadius
        // Each corner gets equal x and y radii, giving circular arcs; a corner with radius 0 stays
        // square.
        radius[1] = radius[0]
        radius[2] = rightTopRadius
        radius[3] = radius[2]
        radius[4] = rightBottomRadius
        radius[5] = radius[4]
        radius[6] = leftBottomRadius
        radius[7] = radius[6]

        val path = Path()
        path.addRoundRect(rectF, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return bitmap
    }

    /**
     * Converts a dp value to pixels, rounded to the nearest pixel.
     */
    fun dpToPx(context: Context, value: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5 dp at density
        // 2.75 is 13.75, plus 0.5 is 14.25, which truncates to 14 px.
        return (value * scale + 0.5f).toInt()
    }

}
