/*
 * Builds a fixed-height native banner ad whose layout is inflated and filled with title,
 * description, call-to-action and close views in initAdView. Image ads go through
 * setImageViewParams and other media through setMediaViewParams; both call setBackgroundImage to
 * lay a background image and overlay into the media area, then add the content view on top.
 * loadAd, setImageViewParams and setMediaViewParams need initAdView to have run first, because
 * mediaView, ctaButton and ctaContainer are assigned only there. The bitmap in blurredBitmap is
 * shared by the image path and the async load callback, and closeAd recycles it.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ad.guard.strings.codec.impl.StringCodec;
import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import app.toast.DensityUtil;
import image.loader.ImageLoader2;
import app.util.Logger2;

public class NativeBannerAdView extends NativeAdView {

    /**
     * Holds either a copy of the ad image or the bitmap delivered by the image loader; closeAd
     * recycles it and sets it to null.
     */
    private Bitmap blurredBitmap;
    private ViewGroup rootLayout;
    private RelativeLayout controlsLayout;
    private TextView ctaButton;
    private RatioFrameLayout mediaView;
    private LinearLayout ctaContainer;

    /**
     * Banner height in dp, used for this view's height in hasAd and for the media width in
     * initAdView; being static, a change affects every instance.
     */
    private static int adHeightDp = 100;

    private static final String hiddenText = StringCodec.decode(new byte[]{(byte) (81) ,(byte) (-88) ,(byte) (40) }, 154);

    public NativeBannerAdView(@NonNull Context context, NativeAd ad) {
        super(context,ad);
    }

    // Fills the container with the given bitmap (or the image loaded from the ad's URL) under a fixed overlay.
    private void setBackgroundImage(FrameLayout container,Bitmap bitmap){
        // With a caller-supplied bitmap both layers are added at once: the image first and the
        // overlay second, so the overlay draws above it and anything the caller adds afterwards
        // draws above both.
        if(bitmap != null){
            ImageView imageView = createImageView(getContext(),bitmap);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1,-1);
            container.addView(imageView ,imageParams);
            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(R.drawable.t9a);
            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1,-1);
            container.addView(overlayView,overlayParams);
        }else{
            // With no bitmap the ad's image URL is used instead; an empty URL leads to a plain
            // background color and no image views at all.
            String imageUrl = getImageUrl();
            if(!TextUtils.isEmpty(imageUrl)){
                // The background view is added empty now so its place under the overlay is fixed
                // before loading; onLoadSuccess fills it in later.
                final ImageView backgroundView = createImageView(getContext(),null);
                FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(-1,-1);
                container.addView(backgroundView ,backgroundParams);
                ImageView overlayView = new ImageView(getContext());
                overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayView.setImageResource(R.drawable.t9a);
                FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1,-1);
                container.addView(overlayView,overlayParams);
                // The callbacks use this reference to set a fallback color on the same container.
                final FrameLayout targetLayout = container;
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {

                    @Override
                    public void onLoadFail(String url, String imageErrorMsg) {
                        // A null adTracker ends the callback after logging, so the container is
                        // left unchanged.
                        if(getAdInfo(NativeBannerAdView.this) == null) {
                            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{(byte) (-32) ,(byte) (-92) ,(byte) (-59) ,(byte) (-40) ,(byte) (109) ,(byte) (47) ,(byte) (-44) ,(byte) (23) }, 15), StringDecoder.decrypt2(new byte[]{(byte) (-18) ,(byte) (116) }, 54));
                            return;
                        }
                        Logger2.debug(StringCodec.decode(new byte[]{(byte) (84) ,(byte) (-5) ,(byte) (24) ,(byte) (-109) ,(byte) (3) ,(byte) (-24) ,(byte) (53) ,(byte) (106) }, 12),StringCodec.decode(new byte[]{(byte) (35) ,(byte) (29) ,(byte) (95) ,(byte) (84) ,(byte) (-104) ,(byte) (-36) ,(byte) (-65) ,(byte) (17) ,(byte) (118) ,(byte) (6) ,(byte) (-59) ,(byte) (85) ,(byte) (-32) ,(byte) (17) ,(byte) (-19) ,(byte) (-34) }, 215) + imageErrorMsg);
                        // On failure the container gets a solid color behind the still-empty
                        // background view and the overlay.
                        targetLayout.setBackgroundColor(Color.parseColor(StringCodec.decode(new byte[]{(byte) (109) ,(byte) (-72) ,(byte) (53) ,(byte) (-102) ,(byte) (32) ,(byte) (-92) ,(byte) (-43) }, 143)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // Same guard as in onLoadFail: without an adTracker nothing is shown.
                        if(getAdInfoCopy(NativeBannerAdView.this) == null) {
                            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{(byte) (-5) ,(byte) (66) ,(byte) (44) ,(byte) (72) ,(byte) (57) ,(byte) (-63) ,(byte) (21) ,(byte) (-73) }, 165), StringDecoder.decrypt2(new byte[]{(byte) (-55) ,(byte) (-67) }, 34));
                            return;
                        }
                        // A success callback with a null bitmap is handled like a failure and gets
                        // the fallback color.
                        if(bitmap == null){
                            Logger2.debug(StringCodec.decode(new byte[]{(byte) (83) ,(byte) (51) ,(byte) (76) ,(byte) (57) ,(byte) (66) ,(byte) (32) ,(byte) (45) ,(byte) (73) }, 253),StringDecoder.decrypt2(new byte[]{(byte) (14) ,(byte) (-62) ,(byte) (-14) ,(byte) (-28) }, 173));
                            targetLayout.setBackgroundColor(Color.parseColor(StringDecoder.decrypt2(new byte[]{(byte) (-27) ,(byte) (43) ,(byte) (24) ,(byte) (40) ,(byte) (75) ,(byte) (-99) ,(byte) (-2) }, 187)));
                        }else{
                            Logger2.debug(StringDecoder.decrypt2(new byte[]{(byte) (-16) ,(byte) (-18) ,(byte) (-86) ,(byte) (63) ,(byte) (37) ,(byte) (110) ,(byte) (115) ,(byte) (-29) }, 5),StringDecoder.decrypt2(new byte[]{(byte) (-95) ,(byte) (84) ,(byte) (-81) ,(byte) (70) ,(byte) (-49) ,(byte) (12) ,(byte) (-36) ,(byte) (57) }, 93));
                            // The loaded bitmap is stored in the field before it is shown, so
                            // closeAd will recycle it.
                            setBlurredBitmap(NativeBannerAdView.this, bitmap);
                            backgroundView.setImageBitmap(getBlurredBitmap(NativeBannerAdView.this));
                        }
                    }

                });
            }else{
                // Last fallback: only a color is set, and no image or overlay views are added.
                container.setBackgroundColor(
                    Color.parseColor(StringDecoder.decrypt2(new byte[]{}, 223)));
            }
        }
        // Logged on every path, including while an image load is still pending.
        Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 223),StringCodec.decode(new byte[]{(byte) (-34) ,(byte) (-109) ,(byte) (102) ,(byte) (24) ,(byte) (-60) ,(byte) (-56) ,(byte) (-58) ,(byte) (-46) ,(byte) (92) ,(byte) (69) ,(byte) (19) ,(byte) (28) ,(byte) (45) ,(byte) (30) ,(byte) (31) ,(byte) (7) ,(byte) (44) ,(byte) (117) ,(byte) (15) }, 75));
    }

    @Override
    public String getAdType() {
        return StringCodec.decode(new byte[]{(byte) (-57) ,(byte) (-116) ,(byte) (-72) ,(byte) (-83) ,(byte) (87) ,(byte) (-80) ,(byte) (89) ,(byte) (100) ,(byte) (88) ,(byte) (-122) }, 28);
    }

    @Override
    public void loadAd(ActivityHost hostActivity, String tag) {
        super.loadAd(hostActivity, tag);

        // endless shake of the call-to-action button
        AnimatorSet tempExitAnimator = new AnimatorSet();
        // The 13 keyframes swing from 0 to +15 and -15 and back three times, ending at 0, so each
        // cycle starts and ends at rest.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(ctaButton,StringDecoder.decrypt2(new byte[]{}, 43),0.0f,15.0f,0.0f,-15.0f,0.0f,15.0f,0.0f,-15.0f,0.0f,15.0f,0.0f,-15.0f,0.0f);
        shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The set's duration is passed to its child, so one cycle of 12 steps takes 1000 ms, about
        // 83 ms per step; the child repeats forever, so the shake never stops by itself.
        tempExitAnimator.setDuration(1000);
        tempExitAnimator.play(shakeAnimator);
        tempExitAnimator.start();
        // Kept in the inherited exitAnimator field; this class never cancels it.
        this.exitAnimator = tempExitAnimator;

    }

    @Override
    public void setDownloadListener(final TextView cta) {
        // Each state change rewrites the CTA text, but only when the ad has a non-empty call to
        // action and cta is not null; a failed download restores the ad's own call-to-action text,
        // and progress is ignored.
        adData.addDownloadListener(new AdInfo2.DownloadListener2() {
            @Override
            public void onDownloadStarted() {
                if(!TextUtils.isEmpty(getAdModelRefCopy(NativeBannerAdView.this).getCallToAction())) {
                    if (cta != null) {
                        cta.setText(StringDecoder.decrypt2(new byte[]{(byte) (-100) ,(byte) (-93) ,(byte) (-10) ,(byte) (23) ,(byte) (-61) ,(byte) (-63) }, 71));
                    }
                }
            }
            @Override
            public void onDownloadFailed(int code, String message) {
                if(!TextUtils.isEmpty(getAdModelCopy(NativeBannerAdView.this).getCallToAction())) {
                    if (cta != null) {
                        cta.setText(getAdModelRef(NativeBannerAdView.this).getCallToAction());
                    }
                }
            }
            @Override
            public void onDownloadFinished() {
                if(!TextUtils.isEmpty(getAdModel(NativeBannerAdView.this).getCallToAction())) {
                    if (cta != null) {
                        cta.setText(StringCodec.decode(new byte[]{(byte) (-68) ,(byte) (-74) ,(byte) (91) ,(byte) (-66) ,(byte) (65) ,(byte) (-87) }, 140));
                    }
                }
            }
            @Override
            public void onDownloadProgress(int progress) {
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The foreground image is centered (gravity 17 is Gravity.CENTER) and fills the media area
        // unless the size rule below applies.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.pml);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-1);
        params.gravity = 17;
        // small square images keep their own size instead of being stretched
        if(width == height && (width < 150.0f || height < 150.0f)){
            params.width = width;
            params.height = height;
        }

        // A mutable RGB_565 copy serves as the background, while the original bitmap is the one
        // shown in front; if Bitmap.copy returns null, setBackgroundImage falls back to the image
        // URL.
        blurredBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // The background goes in before the image view so that the image draws on top of it.
        setBackgroundImage(mediaView,blurredBitmap);
        mediaView.addView(imageView,params);

        // The logo is placed into the container that initAdView aligned to the bottom-right of the
        // controls.
        setGGLogo(ctaContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-1);
        // The background comes from the ad's own bitmap; if that is null, setBackgroundImage loads
        // the image URL instead, and the media view added next covers the whole area.
        setBackgroundImage(this.mediaView,adData.getImageBitmap());

        this.mediaView.addView(mediaView,params);

        setGGLogo(this.ctaContainer);
    }

    @Override
    public boolean hasAd() {

        // The height becomes adHeightDp converted to pixels, the width matches the parent, and the
        // method always reports true.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, DensityUtil.dp2px(getContext(), adHeightDp));
        this.setLayoutParams(params);

        return true;

    }

    // Static accessors used from the anonymous callbacks.
    public static AdRequest getAdInfo(NativeBannerAdView banner) {
        // Returns adTracker; getAdInfoCopy returns the same field.
        return banner.adTracker;
    }

    public static AdRequest getAdInfoCopy(NativeBannerAdView banner) {
        return banner.adTracker;
    }

    /**
     * Assigns the bitmap and returns it, replacing any earlier bitmap without recycling it.
     */
    public static Bitmap setBlurredBitmap(NativeBannerAdView banner,Bitmap bitmap){
        return banner.blurredBitmap = bitmap;
    }

    public static NativeAd getAdModel(NativeBannerAdView banner)
    {
        // This and the three other NativeAd getters below all return the same adData field.
        return banner.adData;
    }

    public static NativeAd getAdModelCopy(NativeBannerAdView banner)
    {
        return banner.adData;
    }

    public static Bitmap getBlurredBitmap(NativeBannerAdView banner){
        return banner.blurredBitmap;
    }

    public static NativeAd getAdModelRef(NativeBannerAdView banner)
    {
        return banner.adData;
    }

    public static NativeAd getAdModelRefCopy(NativeBannerAdView banner)
    {
        return banner.adData;
    }

    @Override
    public void closeAd() {
        // The isRecycled check keeps the same bitmap from being recycled twice, and clearing the
        // field makes later calls skip this block.
        super.closeAd();
        if(blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
    }

    @Override
    public void initAdView() {

        // Inflated without a parent, so the root gets its layout from rootParams below: full
        // width, wrapped height, pinned to the bottom.
        rootLayout = (ViewGroup) LayoutInflater.from(getContext())
            .inflate(R.layout.en4, null);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -2);
        rootParams.gravity = Gravity.BOTTOM;
        this.addView(rootLayout, rootParams);

        // The lookups go through this view and work only because rootLayout was added just above.
        controlsLayout = this.findViewById(R.id.mkp);

        ctaButton = findViewById(R.id.c73);
        TextView titleView = findViewById(R.id.x71);
        TextView descriptionView = findViewById(R.id.bmv);
        mediaView = findViewById(R.id.crf);
        ImageView closeView = findViewById(R.id.n6h);

        // The container is created in code with the id that the binder below registers as the ad
        // logo, and is placed at the bottom-right of controlsLayout.
        ctaContainer = new LinearLayout(getContext());
        ctaContainer.setOrientation(LinearLayout.HORIZONTAL);
        ctaContainer.setId(R.id.ixk);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-2, -2);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controlsLayout.addView(ctaContainer, containerParams);

        viewBinder = new AdViewBinder.Builder(rootLayout)
            .setCallToActionId(R.id.c73)
            .setMainImageId(R.id.crf)
            .setAdLogoId(R.id.ixk)
            .setTitleId(R.id.x71)
            .setDescId(R.id.bmv);

        // media area keeps a 16:9 ratio to the banner height
        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        // Example: if the banner height converts to 300 px, the width is 300 * 16 / 9 = 533 px,
        // since integer division drops the fraction.
        mediaParams.width = DensityUtil.dp2px(getContext(), adHeightDp) * 16 / 9;
        mediaView.setLayoutParams(mediaParams);

        // Only these four views go into the inherited childViews list; the description and close
        // views are left out.
        childViews.add(controlsLayout);
        childViews.add(mediaView);
        childViews.add(ctaButton);
        childViews.add(titleView);

        // An empty or null description keeps the view INVISIBLE, so it still takes up its layout
        // space, unlike GONE.
        String description = "";
        if(!TextUtils.isEmpty(adData.getDescription()))
        {
            description = adData.getDescription();
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(INVISIBLE);
        }
        String action = adData.getCallToAction();
        if (!TextUtils.isEmpty(action)) {
            ctaButton.setText(action);
        } else {
            // An empty call to action is replaced by fixed default text, so the button is never
            // blank.
            ctaButton.setText(StringDecoder.decrypt2(new byte[]{(byte) (-99) ,(byte) (-20) ,(byte) (57) ,(byte) (-110) ,(byte) (83) ,(byte) (80) ,(byte) (-112) ,(byte) (-51) ,(byte) (-18) ,(byte) (-33) }, 197));
        }
        String title;
        title = adData.getTitle();
        // An empty title likewise falls back to fixed default text.
        titleView.setText(!TextUtils.isEmpty(title) ? title : StringDecoder.decrypt2(new byte[]{(byte) (46) ,(byte) (-7) ,(byte) (29) ,(byte) (-119) ,(byte) (-124) ,(byte) (89) ,(byte) (-40) ,(byte) (-37) }, 206));

        // swallows clicks on the banner itself
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing recycles blurredBitmap after super.closeAd runs.
                closeAd();
            }
        });
        // Registered last, once ctaButton holds its initial text, which onDownloadFailed later
        // restores.
        setDownloadListener(ctaButton);
    }

}
