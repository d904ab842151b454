/*
 * Draws the image view's drawable clipped to a rectangle with rounded corners, scaled so the
 * bitmap covers the whole view. The corner radius comes from a styled attribute in the constructor
 * or from setRadius. onDraw rebuilds the bitmap, shader and scale matrix on every pass and never
 * calls super, so the normal ImageView drawing and its scale type are replaced entirely.
 */
package com.torvitec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.shjdha.android.R;

public class RoundedImageView extends AppCompatImageView {

    /**
     * Always overwritten in the constructor, where the styled lookup defaults to 0 when the
     * attribute is absent, so a view without the attribute starts with square corners rather than
     * 10.
     */
    private int radius = 10;
    private BitmapShader shader;
    /**
     * The matrix and paint are reused across draws; onDraw resets the matrix scale and swaps in a
     * new shader each time.
     */
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.z5m
        });
        // Index 0 refers to the single attribute requested just above, and the dimension is
        // truncated to whole pixels.
        radius = typedArray.getDimensionPixelOffset(0, 0);
    }

    private Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap directly; any other drawable is rasterized
        // into a new ARGB_8888 bitmap on every call.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables without an intrinsic size fall back to the view's current size, so the view
        // must already be laid out; a width or height of 0 makes createBitmap throw.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // A negative radius is clamped to 0 and stored, so after setRadius(-5) the view draws
        // square corners from then on.
        if (radius < 0) {
            radius = 0;
        }

        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;

        if (bitmap.getWidth() != getWidth() ||
                bitmap.getHeight() != getHeight()) {

            float widthScale = getWidth() * 1.0f / bitmap.getWidth();
            float heightScale = getHeight() * 1.0f / bitmap.getHeight();

            // Taking the larger ratio makes the bitmap cover both dimensions: a 100x50 bitmap in a
            // 200x200 view gives ratios 2 and 4, so scale 4 and a 400x200 image. With no
            // translation the image is anchored at the top-left, and the overflow past the right
            // edge is cut off.
            scale = Math.max(widthScale, heightScale);
        }

        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);

        paint.setShader(shader);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * Does not invalidate the view, so the new radius shows at the next redraw; negative values
     * are clamped there.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
