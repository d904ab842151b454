package ad.express.loader2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import ad.image.loader.ImageLoader;

public class AdImageView extends AppCompatImageView {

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
            if (this.imageType == defaultImageType) {
                ImageLoader.with(this).asTypedRequest().load(this.imageUrl).into(this);
            } else {
                ImageLoader.with(this).load(this.imageUrl).withPrimaryOption().withSecondaryOption().into(this);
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
