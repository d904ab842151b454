/*
 * A native ad view that shows one image or media view over a blurred, masked background, with
 * title, description and call-to-action text in a separate bottom strip. initAdView inflates both
 * layouts, fills the texts from the ad data and registers view IDs with the binder. Either
 * setImageViewParams or setMediaViewParams then fills the ratio frame. Both need initAdView to
 * have run first. setImageViewParams keeps a bitmap copy in blurBitmap, and closeAd recycles it.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import image.loader.ImageLoader2;
import app.util.Logger2;
import com.bumptech.glide.Glide;
import sdk.text.codec.core.impl.StringCipher;

public class ImageTemplateAd extends NativeAdView {

    private static final String tag = ImageTemplateAd.class.getSimpleName();

    private View contentView;
    private RatioFrameLayout mediaView;
    private ImageView iconView;
    private RelativeLayout bottomView;
    /**
     * Holds either the mutable RGB_565 copy made in setImageViewParams or the bitmap later loaded
     * from the image URL; this view owns it and recycles it in closeAd.
     */
    private Bitmap blurBitmap;
    private ImageView imageView;
    private View.OnClickListener clickListener;

    public ImageTemplateAd(@NonNull Context context, NativeAd adInfo) {
        super(context, adInfo);
    }

    @Override
    public String getAdType() {
        return StringCipher.decode(new byte[]{}, 238);
    }

    @Override
    public boolean hasAd() {
        // Always reports an ad as present, without checking the ad data.
        return true;
    }

    @Override
    public void closeAd() {
        Logger2.debugMessage(tag, StringCipher.decode(new byte[]{}, 93) + adTracker.describe());
        super.closeAd();
        // The bitmap is recycled only after super.closeAd has run; the isRecycled check and
        // nulling the field stop a second closeAd from recycling it again.
        if(blurBitmap != null && !blurBitmap.isRecycled()){
            blurBitmap.recycle();
            blurBitmap = null;
        }
    }

    /**
     * The strip built in initAdView is never added to this view's own hierarchy, so this getter is
     * the only way to reach it; it is null before initAdView.
     */
    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public void initAdView() {
        // Must run before setImageViewParams or setMediaViewParams, which dereference the
        // mediaView and iconView assigned here.
        contentView = View.inflate(getContext(), R.layout.nwp, null);
        viewBinder = new AdViewBinder.Builder(contentView).setCallToActionId(R.id.hzl);
        mediaView = (RatioFrameLayout) contentView.findViewById(R.id.hzl);
        imageView = (ImageView) contentView.findViewById(R.id.jt9);

        // The strip is inflated with no parent, so its title, icon, description and button views
        // are looked up on it rather than on contentView.
        bottomView = (RelativeLayout) View.inflate(getContext(), R.layout.om6, null);
        TextView titleView = bottomView.findViewById(R.id.bp6);
        iconView = bottomView.findViewById(R.id.pmi);
        viewBinder.setTitleId(R.id.bp6);
        TextView descView = bottomView.findViewById(R.id.ty4);
        viewBinder.setDescId(R.id.ty4);
        TextView ctaView = bottomView.findViewById(R.id.bh6);
        viewBinder.setIconId(R.id.bh6);
        viewBinder.setCallToActionId(R.id.hzl);

        titleView.setText(adData.getTitle());
        descView.setText(adData.getDesc());
        ctaView.setText(adData.getButtonText());
        // The three filled text views join childViews next to the IDs given to the binder.
        childViews.add(titleView);
        childViews.add(descView);
        childViews.add(ctaView);
        // The icon bitmap goes into the content layout's image view, not into the strip's
        // iconView; when it is null, that view keeps whatever the layout gives it.
        if (adData.getIconBitmap() != null) {
            imageView.setImageBitmap(adData.getIconBitmap());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = android.view.Gravity.CENTER;
        // Content fills this view and is centred.
        addView(contentView, params);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The foreground image scales to fit without cropping, and the same bitmap is also shown
        // as the strip's icon.
        ImageView bitmapImageView = new ImageView(getContext());
        bitmapImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bitmapImageView.setImageBitmap(bitmap);
        bitmapImageView.setId(R.id.pml);
        iconView.setImageBitmap(bitmap);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.gravity = android.view.Gravity.CENTER;
        // Small images keep their own size instead of being stretched
        if (imgWidth < 150.0f || imgHeight < 150.0f) {
            centerParams.width = imgWidth;
            centerParams.height = imgHeight;
        }
        // Bitmap.copy returns null if the conversion fails, and then addBackground falls back to
        // loading the image URL.
        blurBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // FrameLayout draws children in the order they are added, so the background and its mask
        // must go in before the foreground image to sit beneath it.
        addBackground(mediaView,blurBitmap);
        mediaView.addView(bitmapImageView, centerParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view fills the frame, and the ad's image URL, when non-empty, is loaded by
        // Glide into the strip icon.
        this.mediaView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(adData.getImageUrl())) {
            Glide.with(mediaView.getContext()).load(adData.getImageUrl()).into(this.iconView);
        }
    }

    private void addBackground(RatioFrameLayout mediaView, Bitmap blurBitmap) {
        // With a bitmap, it is shown centre-cropped to fill the frame, and the t9a mask is
        // stretched over it with FIT_XY.
        if (blurBitmap != null) {
            int imageWidth = blurBitmap.getWidth();
            int imageHeight = blurBitmap.getHeight();
            ImageView imageView = createImageView(getContext(),blurBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.t9a);
            mediaView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without a bitmap, an empty image view and the mask are added at once so the layering
            // is fixed before the asynchronous load fills the image in.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView blurImageView = createImageView(getContext(),null);
                FrameLayout.LayoutParams blurParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                blurParams.gravity = android.view.Gravity.CENTER;
                mediaView.addView(blurImageView, blurParams);
                ImageView maskView = new ImageView(getContext());
                blurParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.t9a);
                mediaView.addView(maskView, blurParams);
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // A null adTracker is treated as a closed ad, so the result is only logged
                        // and no view is touched.
                        if(adTracker != null) {
                            if(bitmap == null){
                                Logger2.debug(tag, StringCipher.decode(new byte[]{}, 118));
                                // A null bitmap on success gets the same solid colour fallback as
                                // a failed load or a missing URL.
                                mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 46)));
                            }else{
                                Logger2.debug(tag, StringDecoder.decode(new byte[]{}, 45));
                                ImageTemplateAd.this.blurBitmap = bitmap;
                                blurImageView.setImageBitmap(ImageTemplateAd.this.blurBitmap);
                            }
                        }else{
                            Logger2.debugMessage(StringCipher.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 43));
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String reason) {
                        if(adTracker != null) {
                            Logger2.debug(tag, StringDecoder.decode(new byte[]{}, 79) + reason);
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 228)));
                        }else{
                            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 167), StringCipher.decode(new byte[]{}, 249));
                        }

                    }
                });
            } else {
                mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 46)));
            }
        }
        Logger2.debug(tag, StringCipher.decode(new byte[]{}, 99));
    }
}
