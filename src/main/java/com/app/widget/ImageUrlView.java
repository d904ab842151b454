/*
 * Shows an image fetched by URL, deferring the load to the next layout pass: setImageUrl stores
 * the URL and requests layout, and onLayout hands it to ImageLoader and then clears it.
 */
package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;

public class ImageUrlView extends AppCompatImageView{
    public String imageUrl;
    public int imageType;
    /**
     * imageType starts at 0, which differs from this 1, so the options branch in onLayout is used
     * unless setImageType(1) is called first.
     */
    public int defaultImageType=1;

    public ImageUrlView(Context context) {
        super(context);
    }

    public ImageUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageUrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        requestLayout();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(imageUrl != null)
        {
            if(imageType == defaultImageType)
            {
                ImageLoader.with(this).asAlternateType().load(imageUrl).into(this);
            }else{
                ImageLoader.with(this).load(imageUrl).withOptions().withExtraOptions().into(this);
            }
            // Clearing the URL makes later layout passes skip loading until setImageUrl supplies a
            // new one.
            imageUrl = null;
        }
    }

    /**
     * Does not request layout, so the type only takes effect if set before the pass that consumes
     * the pending URL.
     */
    public void setImageType(int imgType){
        imageType = imgType;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
