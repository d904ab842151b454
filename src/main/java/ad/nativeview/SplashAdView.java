/*
 * Shows a splash-style native ad that fills the screen, shows the app's own name, version and
 * icon, and closes itself after a countdown. initAdView must run first: it inflates one of two
 * layouts, caches the countdown label, the ad container and the logo row, builds the timer, fills
 * text from adData and adds the inflated tree to this view. loadAd then starts the timer, and
 * closeAd cancels it before closing. setImageViewParams or setMediaViewParams places the creative
 * in adContainer with a ratio and a bottom-right logo overlay; both use the container and logo row
 * without null checks.
 */
package ad.nativeview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.decode.strings.StringDecoder;
import com.widgets.ripple.ButtonAdView;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ads.ui.nativead.NativeAdView;
import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import app.config.xml.BannerView;
import app.util.Logger2;
import image.loader.ImageLoader2;
import ad.util.codec.text.cipher.StringCipher;

public class SplashAdView extends NativeAdView {

    private static final String decodedLabel = StringDecoder.decode(new byte[] {}, 209);
    /**
     * Created in initAdView, started by loadAd and cancelled by closeAd; it stays null until
     * initAdView runs, which is why both callers check it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the creative (image, or background plus media view) with the logo row on top; its
     * ratio comes from the image size or a fixed 4:3.
     */
    private RatioFrameLayout adContainer;
    private boolean skipEnabled;
    private ViewGroup rootView;
    private TextView countdownText;
    /**
     * Given the id the binder registers as the ad-logo slot, so the binder can find it once it is
     * attached inside adContainer.
     */
    private LinearLayout logoLayout;
    /**
     * Cleared when setImageViewParams receives no bitmap.
     */
    private boolean hasImage;

    public SplashAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Reads the host app's own package info; a NameNotFoundException is only printed, leaving the
     * three views with their layout content.
     */
    private void loadAppInfo() {

        TextView appNameTextView = (TextView) rootView.findViewById(R.id.r2z);
        TextView versionTextView = (TextView) rootView.findViewById(R.id.g_0);
        ImageView appIconImageView = (ImageView) rootView.findViewById(R.id.ewy);

        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(getContext().getPackageName(), 0);

            // The name is read through the label's resource id, so it only resolves when the app
            // label is a string resource.
            int labelId = info.applicationInfo.labelRes;
            String appName = getContext().getResources().getString(labelId);
            String versionName = info.versionName;
            Drawable appIcon = info.applicationInfo.loadIcon(pm);

            appNameTextView.setText(appName);
            versionTextView.setText(versionName);
            appIconImageView.setImageDrawable(appIcon);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors let the anonymous timer and loader callbacks reach private state of the
     * enclosing view.
     */
    public static TextView getCountdownView(SplashAdView variableName) {
        return variableName.countdownText;
    }

    public static AdRequest getAdData(SplashAdView variableName) {
        return variableName.adTracker;
    }

    /**
     * Views are added in order, image first and then the mask drawable, so the mask draws over the
     * image. With a null bitmap and an empty getImageUrl result, nothing is added.
     */
    private void addBackground(RatioFrameLayout mediaContainer, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.t9a);
            mediaContainer.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = createImageView(getContext(), null);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.t9a);
                mediaContainer.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // The image view is already in place; the callback only fills it, and drops the
                // result when adTracker is gone or the bitmap is null.
                loadImage(imageUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (SplashAdView.getAdData(SplashAdView.this) == null) {
                            Logger2.warn(StringDecoder.decode(new byte[] {}, 64),
                                    StringCipher.decrypt2(new byte[] {}, 177));
                            return;
                        }
                        if (bitmap == null) {
                            Logger2.debug(StringCipher.decrypt2(new byte[] {}, 237),
                                    StringDecoder.decode(new byte[] {}, 24));
                            return;
                        }

                        Logger2.debug(StringCipher.decrypt2(new byte[] {}, 208),
                                StringCipher.decrypt2(new byte[] {}, 230));
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String s, String s1) {
                        Logger2.debug(StringDecoder.decode(new byte[] {}, 31),
                                StringCipher.decrypt2(new byte[] {}, 186) + s1);
                    }
                });
            }
        }
        Logger2.debug(StringCipher.decrypt2(new byte[] {}, 255), StringDecoder.decode(new byte[] {}, 39));
    }

    /**
     * The empty listener still makes the whole ad clickable, so taps on blank areas are consumed
     * here rather than passing to views behind it.
     */
    private void setListener(ButtonAdView mDownloadBtn) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the countdown closes the ad before the timer runs out.
        countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        setDownloadListener(mDownloadBtn.getButtonView());
    }

    /**
     * Cancelling first stops onFinish from calling closeAd a second time after an early close.
     */
    @Override
    public void closeAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.closeAd();
    }

    /**
     * Always reports an ad and, as a side effect, makes this view full-screen and centred.
     */
    @Override
    public boolean hasAd() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void loadAd(ActivityHost host, String adName) {
        // The timer starts only after the base load; if initAdView has not run, the timer is null
        // and no countdown happens.
        super.loadAd(host, adName);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void initAdView() {

        // A zero margin selects layout k5d and container orientation 0; any other value selects
        // nhh and orientation 1.
        int marginPx = BannerView.getInstance().getMarginPx();
        if (marginPx == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.k5d, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.nhh, null);
        }

        TextView titleTV = (TextView) rootView.findViewById(R.id.x71);
        countdownText = (TextView) rootView.findViewById(R.id.n6h);
        adContainer = (RatioFrameLayout) rootView.findViewById(R.id.crf);
        TextView descTV = (TextView) rootView.findViewById(R.id.bmv);
        ButtonAdView mDownloadBtn = (ButtonAdView) rootView.findViewById(R.id.omo);
        // Renumbering the button's inner view lets setIconId(R.id.c73) resolve to it; the
        // call-to-action role is bound to adContainer.
        mDownloadBtn.getButtonView().setId(R.id.c73);
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.ixk);
        viewBinder = new AdViewBinder.Builder(rootView).setIconId(R.id.c73).setTitleId(R.id.x71).setDescId(R.id.bmv).setCallToActionId(R.id.crf)
                .setAdLogoId(R.id.ixk);

        if (marginPx == 0) {
            adContainer.setScreenOrientation(0);
        } else {
            adContainer.setScreenOrientation(1);
        }
        // Closes the ad after four seconds; the countdown label shows the remaining seconds.
        countDownTimer = new CountDownTimer(4000, 100) {

            @Override
            public void onTick(long l) {

                // Seconds are truncated and shown plus one: 3950 ms gives 3 and shows 4, 999 ms
                // gives 0 and shows 1. A tick at exactly 4000 ms gives 4 and is skipped, so the
                // label stays hidden until time drops below four seconds.
                int second = (int) (l / 1000);
                if (getCountdownView(SplashAdView.this) != null) {
                    if (second < 4) {

                        getCountdownView(SplashAdView.this).setVisibility(View.VISIBLE);
                        getCountdownView(SplashAdView.this).setText(StringDecoder.decode(new byte[] {}, 176) + (second + 1)
                                + StringDecoder.decode(new byte[] {}, 17));
                    }
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };
        // The background is styled and registered in childViews before the adData check, so this
        // happens even without ad data.
        View bgView = rootView.findViewById(R.id.mkp);
        bgView.setBackgroundColor(Color.WHITE);
        bgView.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams mImageParam = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        mImageParam.setMargins(0, 0, 0, 0);
        bgView.setLayoutParams(mImageParam);

        childViews.add(bgView);
        // Without ad data the method stops here: no text, listeners or app info are set, and
        // rootView is never added to this view.
        if (adData == null)
            return;
        if (mDownloadBtn != null) {
            mDownloadBtn.setButtonColor(Color.parseColor(StringCipher.decrypt2(new byte[] {}, 252)));
            mDownloadBtn.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[] {}, 196)));
        }

        // The title defaults to empty, while desc and the call-to-action text start from fixed
        // defaults, each replaced by the ad's value when it is non-empty.
        String title = "";
        if (!TextUtils.isEmpty(adData.getTitle())) {
            title = adData.getTitle();
        }
        String desc = StringCipher.decrypt2(new byte[] {}, 183);
        if (!TextUtils.isEmpty(adData.getDescription())) {
            desc = adData.getDescription();
        }

        String ctr = StringCipher.decrypt2(new byte[] {}, 209);
        if (!TextUtils.isEmpty(adData.getCallToAction())) {
            ctr = adData.getCallToAction();
        }
        // titleTV receives the description text.
        if (titleTV != null && !TextUtils.isEmpty(desc)) {
            titleTV.setText(desc);
        }
        // descTV shows the title, or the description when the title is empty; when both are empty
        // it keeps the visibility from the layout.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(desc)) {
            if (TextUtils.isEmpty(title)) {
                title = desc;
            }
            descTV.setVisibility(View.VISIBLE);
            descTV.setText(title);
        }
        childViews.add(adContainer);
        childViews.add(mDownloadBtn);
        // The call-to-action text goes on the inner button view, not on the ripple wrapper.
        mDownloadBtn.getButtonView().setText(ctr);
        loadAppInfo();
        setListener(mDownloadBtn);

        Logger2.debug(StringCipher.decrypt2(new byte[] {}, 82), StringDecoder.decode(new byte[] {}, 244));
        FrameLayout.LayoutParams objLayoutparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The inflated tree is attached last, after all views are filled and listeners set, and
        // fills this view.
        addView(rootView, objLayoutparams);
    }

    @Override
    public String getAdType() {
        return StringCipher.decrypt2(new byte[] {}, 115);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A missing bitmap marks the load failed. Failure goes through the registered callback
        // when getCallbackId is not -1, otherwise a LOAD_FAIL event is reported, and no view is
        // added.
        if (bitmap == null) {
            Logger2.debug(StringCipher.decrypt2(new byte[] {}, 114), StringDecoder.decode(new byte[] {}, 233));
            hasImage = false;

            if (adTracker.getCallbackId() != -1) {
                adTracker.notifyCallback(StringDecoder.decode(new byte[] {}, 122), "");
            } else {

                AdRequest.reportEvent(adTracker.createEvent(StringDecoder.decode(new byte[] {}, 245)),
                        AdRequest.AdEventType.LOAD_FAIL, adTracker.getEventParams());
            }
            loaded = false;
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.pml);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fp.gravity = Gravity.CENTER;
        // Small images keep their own size instead of filling the container.
        if (width < 150 || height < 150) {
            // For example a 120x400 image keeps 120x400 and is centred, instead of stretching to
            // MATCH_PARENT.
            fp.width = width;
            fp.height = height;
        }
        // Only landscape images change the container ratio: 1200x628 gives about 1.91. Square or
        // portrait images keep the existing ratio.
        if (width > height) {
            adContainer.setRatio(width * 1.0f / height);
        }
        adContainer.addView(imageView, fp);

        // Added after the image so the logo draws above it in the bottom-right corner.
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        adContainer.addView(logoLayout, flParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fp.gravity = Gravity.CENTER;
        // Media always gets a fixed 4:3 container, whatever its own size.
        adContainer.setRatio(4f / 3f);
        Logger2.debug(StringDecoder.decode(new byte[] {}, 202), StringDecoder.decode(new byte[] {}, 46) + 4f / 3f);
        // The background is built from getImageUrl before the media view is added, so the media
        // draws on top of it and the logo on top of both.
        addBackground(adContainer, null);
        adContainer.addView(mediaView, fp);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        adContainer.addView(logoLayout, flParams);
        setGGLogo(logoLayout);
    }
}
