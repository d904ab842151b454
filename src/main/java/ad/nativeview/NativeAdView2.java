/*
 * Renders a native ad in a full-width frame. initAdView inflates one of two layouts picked by the
 * tracker's layout type, fills the title, description and call-to-action text, and wires the
 * download and close listeners. setMediaViewParams or setImageViewParams then put either a media
 * view or a bitmap into a ratio frame, over a background built by addBackground, with a logo row
 * pinned bottom-right. loadAd reveals the close button after the request timeout and starts a
 * pulsing scale animation. initAdView must run first, because the other methods use the views it
 * looks up; closeAd recycles the bitmap held in cachedBitmap.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ad.bridge.ActivityHost;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import app.util.Logger2;
import image.loader.ImageLoader2;

public class NativeAdView2 extends NativeAdView {
    private static final String TAG = StringDecoder.decode(new byte[0], 27);
    /**
     * Root of the inflated layout, set by initLayout; every later findViewById for content goes
     * through it or through this view.
     */
    private View contentView;
    private ImageView closeButton;
    private LinearLayout logoContainer;
    private TextView descriptionView;
    private RatioFrameLayout mediaContainer;
    private TextView titleView;
    private TextView ctaButton;
    /**
     * Holds 16 or 17 after initLayout, since any other tracker value is rewritten to 16;
     * formatCode checks it.
     */
    private int layoutType;
    private int layoutResId;
    /**
     * Bitmap owned by this view: either the RGB_565 copy made in setImageViewParams or the bitmap
     * loaded in addBackground. closeAd recycles it.
     */
    private Bitmap cachedBitmap;

    /**
     * Only forwards to the base class; no views exist until initAdView runs.
     */
    public NativeAdView2(@NonNull Context context, @NonNull NativeAd adData) {
        super(context, adData);
    }

    /**
     * Builds the media background in one of three ways. A given bitmap is shown directly. Without
     * one, the ad's image URL is loaded asynchronously. With neither, the container gets a plain
     * colour.
     */
    private void addBackground(RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            // The bitmap fills the container, then a FIT_XY overlay drawable is added above it;
            // later children of a FrameLayout draw on top.
            container.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView imageView2 = new ImageView(getContext());
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageResource(R.drawable.t9a);
            container.addView(imageView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Starts empty and receives the bitmap only in onLoadSuccess, so the overlay is
                // visible before the download completes.
                ImageView imageView1 = createImageView(getContext(), null);
                container.addView(imageView1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView2.setImageResource(R.drawable.t9a);
                container.addView(imageView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String imageUrl, String errorMessage) {
                        // If adTracker is null when the load finishes, the callback only logs and
                        // leaves the container unchanged.
                        if (NativeAdView2.this.adTracker == null) {
                            Logger2.debugMessage(StringDecoder.decode(new byte[0], 167), StringDecoder.decode(new byte[0], 38));
                            return;
                        }
                        Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[0], 110), app.crypt.StringDecoder.decrypt2(new byte[0], 76) + errorMessage);
                        container.setBackgroundColor(Color.parseColor(app.crypt.StringDecoder.decrypt2(new byte[0], 62)));
                    }

                    @Override
                    public void onLoadSuccess(String key, Bitmap loadedBitmap) {
                        if (NativeAdView2.this.adTracker == null) {
                            Logger2.debugMessage(StringDecoder.decode(new byte[0], 208), StringDecoder.decode(new byte[0], 219));
                            return;
                        }
                        // A success callback can still deliver a null bitmap; that case gets the
                        // same colour fallback as a failure.
                        if (loadedBitmap == null) {
                            Logger2.debug(StringDecoder.decode(new byte[0], 226), StringDecoder.decode(new byte[0], 144));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[0], 205)));
                            return;
                        }
                        Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[0], 172), StringDecoder.decode(new byte[0], 73));
                        // Storing the loaded bitmap here makes closeAd recycle it along with the
                        // view.
                        NativeAdView2.this.cachedBitmap = loadedBitmap;
                        imageView1.setImageBitmap(loadedBitmap);
                    }
                });
            } else {
                // Reached when there is neither a bitmap nor a URL, so no image view is added at
                // all.
                container.setBackgroundColor(Color.parseColor(app.crypt.StringDecoder.decrypt2(new byte[0], 153)));
            }
        }

        Logger2.debug(StringDecoder.decode(new byte[0], 163), StringDecoder.decode(new byte[0], 79));
    }

    private void initLayout() {
        // Needs adTracker to be non-null; only types 16 and 17 have their own layouts.
        this.layoutType = this.adTracker.getLayoutType();
        switch (this.layoutType) {
            case 16:
                this.layoutResId = R.layout.gfa;
                break;
            case 17:
                this.layoutResId = R.layout.ikh;
                break;
            default:
                // Unsupported layout types fall back to the default layout
                this.layoutType = 16;
                // The unsupported type is reported through the tracker, and the default layout is
                // then used as for type 16.
                this.adTracker.reportEvent(StringDecoder.decode(new byte[0], 37), app.crypt.StringDecoder.decrypt2(new byte[0], 176));
                this.layoutResId = R.layout.gfa;
                break;
        }
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER;

        // Inflating with a null root drops the layout's own root params; the centred MATCH_PARENT
        // by WRAP_CONTENT params built above replace them.
        View adView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
        addView(adView, frameLayoutParams);
        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[0], 43)));
        this.contentView = findViewById(R.id.mkp);
    }

    private String formatCode(String code) {
        // Applies only to 4-character text in layout 16. For "ABCD" it returns "AB", then the
        // decoded separator, then "CD"; any other text comes back unchanged.
        if (!TextUtils.isEmpty(code) && code.length() == 4 && this.layoutType == 16) {
            return code.substring(0, 2) + StringDecoder.decode(new byte[0], 123) + code.substring(2);
        }
        return code;
    }

    private void setViewListener(TextView button) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });

        // Rewrites the call-to-action label as the download moves through its stages. Each stage
        // runs only when the ad has non-empty button text, and each new label passes through
        // formatCode.
        this.adData.setDownloadListener(new AdInfo2.DownloadListener2() {
            @Override
            public void onDownloadProgress(int progress) {}

            @Override
            public void onDownloadFailed(int status, String currentStatus) {
                if (TextUtils.isEmpty(NativeAdView2.this.adData.getButtonText())) {
                    return;
                }
                if (button != null) {
                    // On failure the label goes back to the ad's own button text.
                    button.setText(NativeAdView2.this.formatCode(NativeAdView2.this.adData.getButtonText()));
                }
            }

            @Override
            public void onDownloadFinished() {
                if (TextUtils.isEmpty(NativeAdView2.this.adData.getButtonText())) {
                    return;
                }
                if (button != null) {
                    button.setText(NativeAdView2.this.formatCode(StringDecoder.decode(new byte[0], 130)));
                }
            }

            @Override
            public void onDownloadStarted() {
                if (TextUtils.isEmpty(NativeAdView2.this.adData.getButtonText())) {
                    return;
                }
                if (button != null) {
                    button.setText(NativeAdView2.this.formatCode(StringDecoder.decode(new byte[0], 185)));
                }
            }
        });

        // Stretches the inner view to the content view until it covers it
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The content view's own layout params object is reused and applied to the child
                // view at R.id.gj5.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) NativeAdView2.this.contentView.getLayoutParams();
                int parentWidth = NativeAdView2.this.contentView.getWidth();
                int parentHeight = NativeAdView2.this.contentView.getHeight();
                View childView = NativeAdView2.this.contentView.findViewById(R.id.gj5);
                int childWidth = childView.getWidth();
                int childHeight = childView.getHeight();

                // On each layout pass, if the child is smaller than the content view in either
                // dimension, it is resized to the content view's size. That triggers another pass,
                // which checks again.
                if (childWidth < parentWidth || childHeight < parentHeight) {
                    layoutParams.width = parentWidth;
                    layoutParams.height = parentHeight;
                    childView.setLayoutParams(layoutParams);
                } else {
                    // Once the child is at least as large in both dimensions, the listener
                    // unregisters itself. If the child never reaches that size, the listener stays
                    // registered.
                    NativeAdView2.this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdView2.this.closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        // Base cleanup runs first; the bitmap is then recycled once and the field cleared, so a
        // second call skips it.
        super.closeAd();

        if (this.cachedBitmap != null && !this.cachedBitmap.isRecycled()) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }
    }

    @Override
    public boolean hasAd() {
        // Always reports an ad. As a side effect it resizes this view to fill its parent, centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void loadAd(ActivityHost host, String tag) {
        super.loadAd(host, tag);
        // A positive timeout delays showing the close button by that many milliseconds; zero or
        // less shows it at once. initAdView hid it earlier.
        int ad_timeout = getRequestTimeout(this.adTracker);
        if (ad_timeout > 0) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    NativeAdView2.this.closeButton.setVisibility(View.VISIBLE);
                }
            }, ad_timeout);
        } else {
            this.closeButton.setVisibility(View.VISIBLE);
        }
        View mediaView = this.contentView.findViewById(R.id.h5i);

        AnimatorSet animatorSet = new AnimatorSet();

        // Both animators drive the view at R.id.h5i from 1.0 to 0.8 and back to 1.0, and repeat
        // without end.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mediaView, app.crypt.StringDecoder.decrypt2(new byte[0], 124), new float[] { 1.0F, 0.8F, 1.0F });
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mediaView, app.crypt.StringDecoder.decrypt2(new byte[0], 51), new float[] { 1.0F, 0.8F, 1.0F });

        scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);

        // AnimatorSet.setDuration overrides the child durations, so each 1.0 to 0.8 to 1.0 cycle
        // takes 1000 ms.
        animatorSet.setDuration(1000L);

        animatorSet.play(scaleXAnim).with(scaleYAnim);

        // The running set is handed to the base class field exitAnimator before it starts.
        this.exitAnimator = animatorSet;

        animatorSet.start();
    }

    @Override
    public void initAdView() {
        // Must run before the lookups below, because contentView and the inflated layout come from
        // it.
        initLayout();

        this.viewBinder = new AdViewBinder.Builder(this.contentView).setIconId(R.id.c73).setCallToActionId(R.id.crf).setAdLogoId(R.id.ixk).setTitleId(R.id.x71).setDescId(R.id.bmv);
        this.closeButton = findViewById(R.id.n6h);
        // Created in code rather than inflated, and given the binder's ad-logo id so the binder
        // can find it once a media setter adds it to the media container.
        this.logoContainer = new LinearLayout(getContext());
        this.descriptionView = findViewById(R.id.x71);
        this.mediaContainer = findViewById(R.id.crf);
        this.titleView = findViewById(R.id.bmv);
        this.ctaButton = findViewById(R.id.c73);

        this.logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.logoContainer.setId(R.id.ixk);

        // The content view, media container and call-to-action button are always added to
        // childViews; the view at R.id.x71 is added only when present.
        this.childViews.add(this.contentView);
        this.childViews.add(this.mediaContainer);
        this.childViews.add(this.ctaButton);

        // The ad description goes into the view at R.id.bmv. When it is empty, that view becomes
        // INVISIBLE, which keeps its space in the layout.
        String descriptionText = !TextUtils.isEmpty(this.adData.getDesc()) ? this.adData.getDesc() : "";
        if (!TextUtils.isEmpty(descriptionText)) {
            this.titleView.setText(descriptionText);
        } else {
            this.titleView.setVisibility(View.INVISIBLE);
        }

        String ctaText = this.adData.getButtonText();
        // Empty button text is replaced by a decoded default; either way the label passes through
        // formatCode.
        ctaText = !TextUtils.isEmpty(ctaText) ? formatCode(ctaText) : formatCode(StringDecoder.decode(new byte[0], 123));
        this.ctaButton.setText(ctaText);

        if (this.descriptionView != null) {
            // An empty title is replaced by a decoded default string.
            String titleText = !TextUtils.isEmpty(this.adData.getTitle()) ? this.adData.getTitle() : StringDecoder.decode(new byte[0], 248);
            this.descriptionView.setText(titleText);
            this.childViews.add(this.descriptionView);
        }

        setViewListener(this.ctaButton);
        // Hidden here and revealed by loadAd, either immediately or after the request timeout.
        this.closeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[0], 15);
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.pml);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // A mutable RGB_565 copy is cached, so closeAd recycles the copy rather than the caller's
        // bitmap.
        Bitmap bitmapCopy = imageBitmap.copy(Bitmap.Config.RGB_565, true);
        this.cachedBitmap = bitmapCopy;

        // Because the copy is non-null, addBackground takes its direct-bitmap branch and starts no
        // download.
        addBackground(this.mediaContainer, bitmapCopy);

        // Added after the background and overlay, so the FIT_CENTER image draws above them.
        this.mediaContainer.addView(imageView, layoutParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 85 is Gravity.BOTTOM (80) combined with Gravity.RIGHT (5), which pins the logo row to
        // the bottom-right corner.
        logoParams.gravity = 85;
        this.mediaContainer.addView(this.logoContainer, logoParams);

        setGGLogo(this.logoContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Sets the container's ratio to 1.6 before its children are added.
        this.mediaContainer.setRatio(1.6F);
        Logger2.debug(StringDecoder.decode(new byte[0], 46), app.crypt.StringDecoder.decrypt2(new byte[0], 154) + 1.6F);

        // Uses the ad's own bitmap when there is one; otherwise addBackground falls back to the
        // image URL or to a plain colour.
        addBackground(this.mediaContainer, this.adData.getImageBitmap());

        // A ConstraintLayout media view is added with its own default params; any other view gets
        // the centred MATCH_PARENT params.
        if (mediaView instanceof ConstraintLayout) {
            this.mediaContainer.addView(mediaView);
        } else {
            this.mediaContainer.addView(mediaView, layoutParams);
        }

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Like setImageViewParams, adds the logo row last so it sits above the media, at the
        // bottom-right.
        logoParams.gravity = 85;
        this.mediaContainer.addView(this.logoContainer, logoParams);

        setGGLogo(this.logoContainer);
    }
}
