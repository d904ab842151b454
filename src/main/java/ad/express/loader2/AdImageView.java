/*
 * Image view that defers loading a remote image until layout: a URL set beforehand is fetched with
 * Glide on the next layout pass, then cleared so later passes do not fetch it again.
 */
package ad.express.loader2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class AdImageView extends AppCompatImageView {

    /**
     * Consumed by onLayout and reset to null there, so it must be set again before each new load.
     */
    public String imageUrl;
    public int imageType;
    public int defaultImageType = 1;

    public AdImageView(Context context) {
        super(context);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.imageUrl != null) {
            // When imageType equals defaultImageType (1 unless changed) the image is decoded as a
            // bitmap; any other type is center-cropped with animation disabled.
            if (this.imageType == defaultImageType) {
                Glide.with(this).asBitmap().load(this.imageUrl).into(this);
            } else {
                Glide.with(this).load(this.imageUrl).centerCrop().dontAnimate().into(this);
            }
            this.imageUrl = null;
        }

    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
