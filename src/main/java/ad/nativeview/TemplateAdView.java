/*
 * Renders a templated native ad, choosing between an inflated text-and-media layout and a bare
 * media-plus-close-button layout from the tracker's layout type. initAdView builds the chosen
 * layout, fills title, description, call-to-action and creative rows, and binds click listeners.
 * showAd then calls hasAd, which sizes the view per template, and either displays the ad or
 * registers the view binder and calls loadAd. Media arrives through setImageViewParams or
 * setMediaViewParams, which layer a background (bitmap, URL-loaded image or plain color) and a
 * mask under the media in mediaContainer. cachedBitmap holds the background bitmap until closeAd
 * recycles it.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import app.messaging.DipUtil;
import image.loader.ImageLoader2;
import app.util.Logger2;
import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import ad.resource.ui.drawable.icon.AdDrawables;
import ad.security.text.codec.impl.StringDecryptor;

public class TemplateAdView extends NativeAdView {
    /**
     * Pixel height computed by hasAd from the template's dp height and also applied as this view's
     * layout height.
     */
    public int viewHeight;
    /**
     * Background bitmap shared by setImageViewParams and the image-load callback; closeAd recycles
     * and clears it.
     */
    private Bitmap cachedBitmap;
    private ImageView closeImage;
    private TextView titleView, descriptionView;
    private TextView downloadButton;
    private RatioFrameLayout mediaContainer;
    private LinearLayout logoLayout;
    private ViewGroup rootLayout;
    private TextView sponsorView, stateView, extraInfoView, viewLinkButton, callButton;
    private TextView actionButton;
    /**
     * Copied from adTracker.getLayoutType() in initAdView before either layout is built, because
     * initTemplateView and hasAd both branch on it.
     */
    public int templateType;
    private final String labelText = StringDecoder.decode(new byte[]{}, 9);


    public TemplateAdView(Context context, NativeAd nativeAdEntry) {
        super(context, nativeAdEntry);
    }


    private void initTemplateView() {
        // Inflated with no parent and then attached match_parent in both directions, so the
        // template fills this view.
        rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.s_y, null);
        addView(rootLayout, new FrameLayout.LayoutParams(-1, -1));
        titleView = findViewById(R.id.aly);
        descriptionView = findViewById(R.id.h_y);
        closeImage = findViewById(R.id.lzq);
        // Keeps the close icon drawn above its siblings in the inflated layout, so the media
        // cannot cover it.
        closeImage.bringToFront();
        logoLayout = findViewById(R.id.ixk);
        mediaContainer = findViewById(R.id.crf);
        View ctaContainer = findViewById(R.id.zh5);
        // The binder maps the media container id as the call-to-action target and the logo layout
        // as the ad logo; the icon id is added below once the button is chosen.
        viewBinder = new AdViewBinder.Builder(rootLayout)
                .setCallToActionId(R.id.crf)
                .setAdLogoId(R.id.ixk);

        // Default button text, replaced only when the ad supplies non-empty button text.
        String ctaText = StringDecoder.decode(new byte[]{}, 69);
        if (!TextUtils.isEmpty(adData.getButtonText())) {
            ctaText = adData.getButtonText();
        }
        if (!TextUtils.isEmpty(adData.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(adData.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(adData.getDesc())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(adData.getDesc());
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // The earlier block hid an empty title; this re-shows it with a text from StringDecryptor,
        // so after this method the title view is visible in every case.
        if (TextUtils.isEmpty(adData.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(StringDecryptor.decrypt(new byte[]{}, 104));
        }

        ViewGroup.LayoutParams ctaLayoutParams = ctaContainer.getLayoutParams();
        // Template 4 uses one button stretched to match_parent; every other template uses a second
        // button wrapped to its content. The chosen button also becomes the binder's icon id, so
        // the button and the registered icon are the same view.
        if (templateType == 4) {
            downloadButton = findViewById(R.id.o2f);
            viewBinder.setIconId(R.id.o2f);
            ctaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            downloadButton = findViewById(R.id.c73);
            viewBinder.setIconId(R.id.c73);
            ctaLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setText(ctaText);
        ctaContainer.setLayoutParams(ctaLayoutParams);
        // The close icon moves to the parent's right edge only when the tracker's close position
        // equals one decoded value; otherwise it keeps its layout position. The cast requires the
        // icon's parent in the layout to be a RelativeLayout.
        String showCloseButton = adTracker.getClosePosition();
        if (!TextUtils.isEmpty(showCloseButton)) {
            if (StringDecoder.decode(new byte[]{}, 122).equals(showCloseButton)) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeImage.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeImage.getId());
            }
        }
    }


    /**
     * Wires the close icon to closeAd and the download button to the superclass listener. In the
     * image-only layout downloadButton is never assigned, so only the close icon gets a listener
     * there.
     */
    private void bindListeners() {
        if (closeImage != null) {
            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        // Swallows clicks on the ad background
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }


        });
        if (downloadButton != null) {
            setDownloadListener(downloadButton);
        }

    }

    /**
     * Returns the bitmap it stored, letting a caller use the result directly.
     */
    public static Bitmap setCachedBitmap(TemplateAdView adView, Bitmap bitmap) {
        adView.cachedBitmap = bitmap;
        return bitmap;
    }


    private void initImageView() {
        // Image-only templates build their root in code instead of inflating a layout, so none of
        // the text views are looked up on this path.
        rootLayout = new FrameLayout(getContext());
        addView(rootLayout, new FrameLayout.LayoutParams(-1, -1));
        viewBinder = new AdViewBinder.Builder(rootLayout).setCallToActionId(R.id.crf);
        // Close icon size; 18 dp at density 2.0 gives 36 px.
        int closeSize = DipUtil.dpToPx(getContext(), 18);
        if (adData.getMediaView() != null) {
            View logoView = adData.getMediaView();
            try {
                // A View can have only one parent, and addView throws if it already has one, so
                // the media view is detached from any previous container first.
                ViewParent parent = logoView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(logoView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            ViewGroup logoLayout = new FrameLayout(getContext());
            // The wrapper takes the call-to-action id registered in the binder above, making the
            // whole media area the click target.
            logoLayout.setId(R.id.crf);
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-1, -1);
            logoParams.gravity = Gravity.TOP | Gravity.LEFT;
            // Offsets the media by half the close size on the left and top, e.g. 18 px each for a
            // 36 px icon, so the top-left close icon overlaps the media corner by half.
            logoParams.leftMargin = closeSize / 2;
            logoParams.topMargin = logoParams.leftMargin;
            logoLayout.addView(logoView);
            rootLayout.addView(logoLayout, logoParams);

        }
        closeImage = new ImageView(getContext());
        closeImage.setImageResource(AdDrawables.closeIcon);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Added after the media, so the close icon is drawn on top.
        rootLayout.addView(closeImage, closeParams);

    }

    /**
     * Returns adTracker; the image-load callbacks use this and getAdInfo to stop when the tracker
     * is gone.
     */
    public static AdRequest getAdData(TemplateAdView adView) {
        return adView.adTracker;
    }

    /**
     * Records a LINK click for the given view; together with the ACTION and DETAIL helpers below,
     * these handle the three creative buttons set up in initCreativeViews.
     */
    private void reportClick(View view) {
        adData.addEntry(AdInfo2.ClickEvents.ClickEventKeys.LINK, view);
    }

    private void onActionClick(View view) {
        adData.addEntry(AdInfo2.ClickEvents.ClickEventKeys.ACTION, view);
    }

    private void onDetailClick(View view) {
        adData.addEntry(AdInfo2.ClickEvents.ClickEventKeys.DETAIL, view);
    }

    /**
     * Shows the creative row only when the app name is non-empty, filling it with app name,
     * description and developer name and wiring the action, link and detail buttons. Any Throwable
     * is caught and logged, so a missing view leaves the rest of the ad intact.
     */
    private void initCreativeViews() {
        try {
            String desc = adData.getAppName();
            if (!TextUtils.isEmpty(desc)) {
                RelativeLayout creativeLayout = findViewById(R.id.qsn);
                sponsorView = findViewById(R.id.vgj);
                stateView = findViewById(R.id.lhh);
                extraInfoView = findViewById(R.id.nly);
                actionButton = findViewById(R.id.db_);
                viewLinkButton = findViewById(R.id.hzd);
                callButton = findViewById(R.id.szj);
                creativeLayout.setVisibility(VISIBLE);
                String name = adData.getAppDescription();
                String def = adData.getDeveloperName();
                sponsorView.setText(desc);
                stateView.setText(name);
                extraInfoView.setText(def);
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 154), StringDecryptor.decrypt(new byte[]{}, 250) + desc + StringDecryptor.decrypt(new byte[]{}, 112) + name + StringDecryptor.decrypt(new byte[]{}, 166) + def);
                actionButton.setText(StringDecryptor.decrypt(new byte[]{}, 36));
                actionButton.setOnClickListener(view -> onActionClick(view));
                viewLinkButton.setText(StringDecoder.decode(new byte[]{}, 137));
                viewLinkButton.setOnClickListener(view -> reportClick(view));
                callButton.setText(StringDecryptor.decrypt(new byte[]{}, 51));
                callButton.setOnClickListener(view -> onDetailClick(view));

            } else {
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 83), StringDecryptor.decrypt(new byte[]{}, 33));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, 125), StringDecryptor.decrypt(new byte[]{}, 18) + (throwable));
        }
    }

    public static Bitmap getCachedBitmap(TemplateAdView adView) {
        return adView.cachedBitmap;
    }

    public static AdRequest getAdInfo(TemplateAdView adView) {
        return adView.adTracker;
    }

    /**
     * Picks one of three backgrounds for the container. A given bitmap is shown center-cropped
     * under a FIT_XY mask. Otherwise a non-empty image URL adds an empty image view and the mask
     * now and fills the image asynchronously. Otherwise the container gets a solid color. Callers
     * add the foreground media afterwards, so it sits above both layers.
     */
    private void setBackgroundImage(RatioFrameLayout container, Bitmap bgBitmap) {
        if (bgBitmap != null) {
            Logger2.debugTraced(StringDecryptor.decrypt(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 203));
            int w = bgBitmap.getWidth();
            int h = bgBitmap.getHeight();
            ImageView bgImageView = createImageView(getContext(), bgBitmap);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(bgImageView, new FrameLayout.LayoutParams(-1, -1));
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.t9a);
            container.addView(maskView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger2.debugTraced(StringDecryptor.decrypt(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 206));
                ImageView bgImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                container.addView(bgImageView, params);
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.t9a);
                container.addView(maskView, new FrameLayout.LayoutParams(-1, -1));
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(final String key, final Bitmap bitmap) {
                        // The callback can arrive after the tracker is cleared; it then returns
                        // without touching the views.
                        if (getAdData(TemplateAdView.this) == null) {
                            Logger2.debugMessage(StringDecryptor.decrypt(new byte[]{}, 129), StringDecryptor.decrypt(new byte[]{}, 95));
                            return;
                        }
                        // A successful load with no bitmap falls back to a solid background color
                        // instead of leaving the image empty.
                        if (bitmap == null) {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 227), StringDecryptor.decrypt(new byte[]{}, 125));
                            container.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, 172)));
                            return;
                        }
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 2));
                        // Stored in cachedBitmap so that closeAd recycles this bitmap too.
                        setCachedBitmap(TemplateAdView.this, bitmap);
                        bgImageView.setImageBitmap(getCachedBitmap(TemplateAdView.this));
                    }

                    @Override
                    public void onLoadFail(final String key, final String error) {
                        if (getAdInfo(TemplateAdView.this) == null) {
                            Logger2.debugMessage(StringDecryptor.decrypt(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 12));
                            return;
                        }
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 168) + error);
                        container.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, 229)));
                    }
                });
            } else {
                Logger2.debugTraced(StringDecryptor.decrypt(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 99));
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 86)));
            }
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 105), StringDecryptor.decrypt(new byte[]{}, 130));
    }


    @Override
    public void closeAd() {
        // The superclass close runs first; the bitmap is then recycled only if it is not already
        // recycled, and the field is nulled so it is not reused.
        super.closeAd();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public boolean hasAd() {
        boolean iconAvailable = false;
        int viewHeightDp = 100;
        switch (templateType) {
            case 1: {
                iconAvailable = true;
                descriptionView.setLines(2);
                viewHeightDp = 80;
                break;
            }
            case 2: {
                iconAvailable = true;
                descriptionView.setLines(2);
                break;
            }
            case 3: {
                iconAvailable = true;
                descriptionView.setLines(3);
                viewHeightDp = 120;
                break;
            }
            case 4: {
                iconAvailable = true;
                descriptionView.setLines(3);
                viewHeightDp = 150;
                break;
            }
            // Templates 9 to 11 touch no text views because initImageView never looks them up.
            case 9: {
                viewHeightDp = 50;
                break;
            }
            case 10: {
                viewHeightDp = 80;
                break;
            }
            case 11: {
                break;
            }
            default: {
                iconAvailable = true;
                titleView.setLines(1);
                descriptionView.setLines(1);
                viewHeightDp = 50;
                break;
            }
        }
        viewHeight = DipUtil.dpToPx(getContext(), viewHeightDp);
        setLayoutParams(new FrameLayout.LayoutParams(-1, viewHeight));
        return iconAvailable;
    }

    @Override
    public void loadAd(ActivityHost host, String loadResultId) {
        super.loadAd(host, loadResultId);
        // Image-only templates have no download button, so they get no animation.
        if (downloadButton == null) return;
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes scale 1.0 to 0.8 to 1.0 over 1000 ms and repeat indefinitely, giving a pulse;
        // the set is stored in the superclass exitAnimator field.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(downloadButton, StringDecoder.decode(new byte[]{}, 26), 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(downloadButton, StringDecoder.decode(new byte[]{}, 76), 1.0f, 0.8f, 1.0f);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        super.exitAnimator = animatorSet;
        animatorSet.start();
    }

    @Override
    public void initAdView() {
        // Read before either init method because initTemplateView branches on it.
        templateType = adTracker.getLayoutType();
        // Templates 9, 10 and 11 show only the media view with a close button
        if (templateType == 9
                || templateType == 10
                || templateType == 11) {
            initImageView();
        } else {
            initTemplateView();
            initCreativeViews();
        }
        childViews.add(this);
        // Runs last because it needs closeImage and downloadButton, which the init methods create.
        bindListeners();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 161);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.pml);
        // Container ratio is width over height; a 1200 by 600 bitmap gives 2.0.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = (float) w / h;
        mediaContainer.setRatio(ratio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        // A mutable RGB_565 copy becomes the cropped background, while the original bitmap is
        // shown in front of it.
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setBackgroundImage(mediaContainer, cachedBitmap);
        // Added after setBackgroundImage so the full image is drawn above the background and mask.
        mediaContainer.addView(imageView, params);
        int count = mediaContainer.getChildCount();
        Logger2.debugTraced(StringDecryptor.decrypt(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 9) + count);
        setGGLogo(logoLayout);

    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // Media views get a fixed 1.6 ratio, matched width, wrapped height and a 4 dp right
        // margin.
        mediaContainer.setRatio(1.6f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.rightMargin = DipUtil.dpToPx(getContext(), 4);
        params.gravity = Gravity.CENTER;
        // Uses the ad's bitmap if present; otherwise setBackgroundImage falls back to the image
        // URL or a color.
        setBackgroundImage(mediaContainer, adData.getImageBitmap());
        mediaContainer.addView(mediaView, params);
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 26), StringDecryptor.decrypt(new byte[]{}, 236));
        setGGLogo(logoLayout);
    }

    @Override
    public void showAd(ActivityHost host) {
        // A view that already has a parent is reported as a failure through the tracker and not
        // shown again.
        if (getParent() != null) {
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 28), StringDecryptor.decrypt(new byte[]{}, 83) + this);
            adTracker.reportFailure(StringDecoder.decode(new byte[]{}, 188), StringDecryptor.decrypt(new byte[]{}, 247), "", "");
            return;
        }

        // hasAd also sizes the view, so it must run before either display path.
        if (hasAd()) {
            displayAd(host);
        } else {
            // Marks the ad loaded and registers the binder's views before loadAd starts the button
            // animation.
            loaded = true;
            if (viewBinder != null) {
                registerView(viewBinder.build());
            }
            loadAd(host, getAdType());
        }
    }

}
