/*
 * Image view that fetches its image URL with Glide, but only during layout, so the request can be
 * sized to the measured view. setImageUrl stores the URL, clears the loaded flag and requests
 * layout. onLayout then starts at most one request per URL, guarded by an atomic compare-and-set.
 * Type 1 loads a GIF. Other types load a center-cropped, unanimated image with full disk caching.
 * Because the type is read only in onLayout, set it before the URL.
 */
package com.soltezo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.toast.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Image view that loads and displays a remote image URL via the internal image-loader chain. */
public class RemoteImageView extends AppCompatImageView {

    /**
     * An empty URL makes onLayout skip loading entirely.
     */
    public String imageUrl = "";

    public int imageType;

    /**
     * True once a request for the current URL has started; only setImageUrl resets it.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public RemoteImageView(@NonNull Context context) {
        super(context);
    }

    public RemoteImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int w = right - left, h = bottom - top;

        // Layout passes repeat often, and compareAndSet lets only the first pass after a URL
        // change start a request.
        if (!TextUtils.isEmpty(imageUrl) && loaded.compareAndSet(false, true)) {
            int mW, mH;
            // Requests a square the size of the larger side, so a 300x500 view asks for 500x500.
            // Only a view with no size at all falls back to 360x640 dp.
            if (w > 0 || h > 0) {
                mW = mH = Math.max(w, h);
            } else {
                mW = DensityUtil.dp2px(getContext(), 360);
                mH = DensityUtil.dp2px(getContext(), 640);
            }

            RequestBuilder<?> imageRequestBuilder;
            // Type 1 selects a GIF request; every other value goes through the static-image path.
            if (imageType == 1) {
                imageRequestBuilder = Glide.with(this)
                        .asGif()
                        .load(imageUrl);
            } else {
                imageRequestBuilder = Glide.with(this)
                        .load(imageUrl)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
            }

            imageRequestBuilder.override(mW, mH).into(this);
        }
    }

    /**
     * Neither resets loaded nor requests layout, so a new type takes effect only with the next URL
     * change.
     */
    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        // Setting the same URL again does nothing. A null argument throws here, because equals is
        // called on it.
        if (imageUrl.equals(this.imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        // Clearing the flag before requestLayout lets the next onLayout load the new URL.
        loaded.set(false);

        requestLayout();
    }
}
