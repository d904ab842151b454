/*
 * Shows a single TTAdSdk feed ad as a full-screen overlay with a countdown button, through one
 * shared instance. On the loadAd path, setupView inflates and attaches the overlay, the ids are
 * checked, the SDK is initialised and loadFeedAd2 requests one ad; loadImage then fetches its
 * first image and bindAdContent lays it out and registers clicks. showAd skips the request and
 * binds an ad and bitmap the caller already has. A non-null rootLayout marks an overlay in place
 * and blocks a second one until close and reset clear it. Every event goes to callback when set,
 * and is otherwise reported through AdRequest.report with slotCodeId.
 */
package ad.express.loader;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;
import com.timer.widget.CountDownButton;
import com.shjdha.android.R;

import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import app.config.xml.BannerView;
import ads.sdk.internal.launch.SdkManager;
import app.messaging.DipUtil;
import app.toast.AdViewHelper;
import app.util.Logger2;
import image.loader.ImageLoader;
import ad.text.secure.codec.bytes.ByteStringDecoder;

public class NativeAdOverlay {
    /**
     * Started hidden in setupView and started again in bindAdContent; when it finishes the overlay
     * closes as a success, and a tap on it closes with adShown as the result.
     */
    public CountDownButton countDownView = null;

    /**
     * Non-null while an overlay is attached; setupView returns false instead of building a second
     * overlay, and only reset sets it back to null.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout adContainer;
    /**
     * Set only by showAd and never cleared by reset, so a later loadAd uses the callback from the
     * last showAd; when null, events are reported through AdRequest.report instead.
     */
    public AdRequest callback = null;

    public ImageView bannerLogo;
    public ImageView coverView;
    public ImageView appIconView;
    public ImageView placeholderView;
    public ImageView portraitImage;
    public ImageView landscapeImage;

    /**
     * Set as soon as an overlay is built and again when the SDK reports the show; it becomes the
     * success flag when the countdown is tapped, and reset clears it.
     */
    public boolean adShown = false;

    public TextView appNameText;
    /**
     * Written by loadFeedAd2 before the request, so error, click, show and dismiss reports that
     * come without a callback carry the requested code id.
     */
    public String slotCodeId;

    /**
     * The constructor overwrites this, so the most recently constructed object becomes the shared
     * instance.
     */
    public static NativeAdOverlay instance;

    /**
     * Read from the activity in setupView; it picks both the image size requested in loadFeedAd2
     * and the layout branch in bindAdContent.
     */
    public boolean landscape;

    public NativeAdOverlay() {
        instance = this;
    }

    /**
     * An empty or null id is not only reported as false: the overlay is closed as a failure and
     * reset before returning.
     */
    public final boolean hasValidIds(String adUnitId, String appId) {
        if (adUnitId == null || adUnitId.length() == 0 || appId == null || appId.length() == 0) {
            close(false);
            return false;
        }
        return true;
    }

    public void loadAd(String adUnitId, String appId, String adId) {
        Logger2.debug(ByteStringDecoder.decrypt(new byte[]{}, 108), ByteStringDecoder.decrypt(new byte[]{}, 2));

        Activity activity = SdkManager.getInstance().getTopActivity();

        // A null host attaches the overlay to the shared container; if an overlay already exists,
        // nothing below runs and the call does nothing.
        if (setupView(activity, null)) {
            adShown = true;

            Logger2.debug(HeadlineAdAdapter.TAG,
                    StringDecoder.decode(new byte[]{}, 230) + appId + ByteStringDecoder.decrypt(new byte[]{}, 134) + adUnitId);

            // The check runs after the view is built, so the failing close also removes the
            // overlay that was just attached.
            if (!hasValidIds(adUnitId, appId)) {
                if (callback != null) {
                    callback.onFail("", ByteStringDecoder.decrypt(new byte[]{}, 213));
                    callback.onFinish();
                }
                return;
            }

            // The SDK is initialised with the app id before the feed request is made.
            AdManager.getInstance().init(appId);

            loadFeedAd2(SdkManager.getInstance().getTopActivity(), adUnitId);
        }
    }

    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            instance = new NativeAdOverlay();
        }
        return instance;
    }

    /**
     * Returns false without side effects if an overlay is already attached; otherwise it builds,
     * attaches and wires a fresh one and returns true, leaving the countdown running but invisible
     * until content is bound.
     */
    public final boolean setupView(Activity activity, ActivityHost activityHost) {
        if (rootLayout != null) {
            return false;
        }

        landscape = AdViewHelper.isLandscape(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        rootLayout = (RelativeLayout) inflater.inflate(OverlayRes.Layout.OVERLAY, null);

        // Hand the overlay to the host if there is one, otherwise attach it to the shared container
        if (activityHost != null) {
            activityHost.onViewEvent(rootLayout, ByteStringDecoder.decrypt(new byte[]{}, 232));
        }
        else {
            // The -1, -1 layout params are MATCH_PARENT in both directions, so the overlay fills
            // the container.
            AdManager2.getInstance().getContainer(StringDecoder.decode(new byte[]{}, 43))
                    .addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }

        adContainer = (RelativeLayout) rootLayout.findViewById(OverlayRes.Id.CONTAINER);

        // This default view fills adContainer while the ad loads; bindAdContent hides the
        // container once real content is bound.
        View adView = BannerView.getInstance().createDefaultView(SdkManager.getInstance().getTopActivity(), false);
        Logger2.debug(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 4) + (rootLayout == null) + StringDecoder.decode(new byte[]{}, 17) + (adView == null));
        adContainer.addView(adView);

        placeholderView = (ImageView) rootLayout.findViewById(R.id.xu1);
        coverView = (ImageView) rootLayout.findViewById(R.id.qmt);

        countDownView = (CountDownButton) rootLayout.findViewById(R.id.gn4);

        portraitImage = (ImageView) rootLayout.findViewById(R.id.e2i);
        landscapeImage = (ImageView) rootLayout.findViewById(R.id.zlu);

        bannerLogo = (ImageView) rootLayout.findViewById(R.id.be9);

        appIconView = (ImageView) rootLayout.findViewById(R.id.uf2);
        appNameText = (TextView) rootLayout.findViewById(R.id.ec7);

        // Finishing the countdown always reports success, whatever adShown holds.
        countDownView.setCountDownTimerListener(new CountDownButton.CountDownListener() {
            @Override
            public void onFinish() {
                Logger2.debugTraced(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 40));
                callClose(NativeAdOverlay.this, true);
            }
            @Override
            public void onTick() {
                Logger2.debugTraced(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 167));
            }
        });

        bindCloseClick();

        countDownView.start();
        countDownView.bringToFront();

        // The countdown is already ticking here but stays hidden, and a hidden view does not take
        // taps, so until content is bound only the timer can close the overlay.
        countDownView.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.INVISIBLE);
        placeholderView.setVisibility(View.INVISIBLE);

        return true;
    }

    /**
     * When an overlay is already attached, cb gets onFail and onFinish at once while the existing
     * overlay and the callback field are left unchanged.
     */
    public void showAd(ActivityHost activityHost, TTNativeAd ad, AdRequest cb, Bitmap bitmap) {
        Activity activity = SdkManager.getInstance().getTopActivity();

        if (setupView(activity, activityHost)) {
            adShown = true;
            callback = cb;
            bindAdContent(SdkManager.getInstance().getTopActivity(), ad, bitmap);
        }
        else {
            cb.onFail("", ByteStringDecoder.decrypt(new byte[]{}, 184));
            cb.onFinish();
        }
    }

    /**
     * Marks the ad as shown and routes the show event to the callback, or reports it as a SHOW
     * event for slotCodeId when there is none.
     */
    public final void handleShow(AdRequest cb) {
        Logger2.debugTraced(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 15));

        adShown = true;

        if (cb != null) {
            cb.onShow();
        }
        else {
            AdRequest.report(StringDecoder.decode(new byte[]{}, 77), AdRequest.AdEventType.SHOW, slotCodeId);
        }
    }

    /**
     * Static forwarders like this one are called from the anonymous listeners with the overlay
     * passed in explicitly.
     */
    public static void callOnAdShown(NativeAdOverlay adOverlay, AdRequest cb) {
        adOverlay.handleShow(cb);
    }

    public static void callOnAdClicked(NativeAdOverlay adOverlay, AdRequest cb) {
        adOverlay.notifyClick(cb);
    }

    /**
     * Routes the click to the callback, or reports a CLICK event for slotCodeId when there is
     * none.
     */
    public final void notifyClick(AdRequest cb) {
        Logger2.debugTraced(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 37));

        if (cb != null) {
            cb.onClick();
        }
        else {
            AdRequest.report(ByteStringDecoder.decrypt(new byte[]{}, 99), AdRequest.AdEventType.CLICK, slotCodeId);
        }
    }

    /**
     * Does nothing if the overlay has already been closed, for example when the image arrives
     * after the countdown ended; otherwise it restarts the countdown and shows the bitmap.
     */
    public final void bindAdContent(Activity activity, final TTNativeAd ad, Bitmap b) {
        if (rootLayout == null) {
            return;
        }

        countDownView.start();
        countDownView.bringToFront();

        // Landscape with a wide image: scale it to 90% of the screen width and show the app's icon and name
        if (landscape && b.getHeight() <= b.getWidth()) {
            rootLayout.setBackgroundResource(R.drawable.u2r);

            WindowManager wm = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            // The image is scaled to 90% of the screen width with its aspect ratio kept: on a
            // 2400-pixel-wide screen, width is 2400 * 9 / 10 = 2160, and a 1280x720 bitmap gets
            // height 720 * 2160 / 1280 = 1215.
            int width = outMetrics.widthPixels * 9 / 10;
            int height = b.getHeight() * width / b.getWidth();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            landscapeImage.setLayoutParams(params);
            landscapeImage.setImageBitmap(b);

            bannerLogo.setVisibility(View.VISIBLE);

            appIconView.setImageBitmap(getAppIcon(activity));
            appNameText.setText(getAppName(activity));
        }
        else {
            // Portrait, or a landscape screen with a bitmap taller than it is wide, uses the
            // portrait image view with the layout's own sizing.
            portraitImage.setImageBitmap(b);
        }

        // The default view is hidden and the cover, placeholder and countdown are revealed
        // together, which makes the countdown tappable from here on.
        adContainer.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);

        // rootLayout is both the container and the clickable view, so a tap anywhere on the
        // overlay counts as an ad click; the callback is read through getCallback when each event
        // fires, not when the listener is made.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                callOnAdClicked(NativeAdOverlay.this, getCallback(NativeAdOverlay.this));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                callOnAdClicked(NativeAdOverlay.this, getCallback(NativeAdOverlay.this));
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                callOnAdShown(NativeAdOverlay.this, getCallback(NativeAdOverlay.this));
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 31));
            }
        });
    }

    /**
     * Looks up the label of the app's own package; the lookup exception is ignored, leaving info
     * null if it is thrown.
     */
    public final String getAppName(Activity activity) {
        ApplicationInfo info = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            info = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageManager.getApplicationLabel(info).toString();
    }

    /**
     * Returns the app's own icon as a bitmap: on API 26 and later an adaptive icon is drawn onto
     * an ARGB_8888 bitmap of its intrinsic size, and any other drawable is cast to BitmapDrawable.
     */
    public final Bitmap getAppIcon(Activity activity) {
        ApplicationInfo info = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            info = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        Drawable drawable = packageManager.getApplicationIcon(info);
        // Adaptive icons are not BitmapDrawables, so render them onto a bitmap
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * loadAd and showAd set adShown as soon as the overlay is built, so a tap on the countdown
     * counts as success even before the SDK reports the show.
     */
    public final void bindCloseClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callClose(NativeAdOverlay.this, adShown);
            }
        });
    }

    public static void callClose(NativeAdOverlay adOverlay, boolean success) {
        adOverlay.close(success);
    }

    public static AdRequest getCallback(NativeAdOverlay adOverlay) {
        return adOverlay.callback;
    }

    /**
     * With a callback, it sends onSuccess or onFail with empty strings and then onFinish; without
     * one, it reports a DISMISS event. It resets in both cases, so each close ends the current
     * overlay.
     */
    public final void close(boolean success) {
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            }
            else {
                callback.onFail("", "");
            }
            callback.onFinish();
        }
        else {
            AdRequest.report(ByteStringDecoder.decrypt(new byte[]{}, 13), AdRequest.AdEventType.DISMISS, slotCodeId);
        }

        reset();
    }

    /**
     * Detaching the overlay and setting rootLayout to null lets the next setupView build a new
     * overlay; the view fields keep their old references until then.
     */
    public void reset() {
        adShown = false;

        AdViewHelper.removeFromParent(rootLayout);

        if (countDownView != null) {
            countDownView.cancel();
        }

        rootLayout = null;
    }

    /**
     * Only the first image of the ad is loaded; success binds it through bindAdContent and failure
     * closes the overlay as a failure.
     */
    public final void loadImage(final Activity activity, final TTNativeAd ad) {
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 43));

        ImageLoader.getInstance().loadImageDefault(activity, ad.getImageList().get(0).getImageUrl(), new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callBindAdContent(NativeAdOverlay.this, activity, ad, bitmap);

                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 180));
            }

            @Override
            public void onLoadFail(String message, String data) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 163));

                callClose(NativeAdOverlay.this, false);
            }
        });
    }

    public static void callBindAdContent(NativeAdOverlay adOverlay, Activity activity, TTNativeAd ad, Bitmap bitmap) {
        adOverlay.bindAdContent(activity, ad, bitmap);
    }

    public static void callLoadImage(NativeAdOverlay adOverlay, Activity activity, TTNativeAd ad) {
        adOverlay.loadImage(activity, ad);
    }

    /**
     * Requests one ad with deep links enabled and an accepted image size matching the orientation:
     * 1920x1080 in landscape, 1080x1920 otherwise.
     */
    public final void loadFeedAd2(Activity activity, final String codeId) {
        AdSlot.Builder builder;

        if (landscape) {
            builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080);
        }
        else {
            builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920);
        }

        AdSlot adSlot = builder.setAdCount(1).build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        slotCodeId = codeId;

        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 235) + message);
                // A request error closes the overlay as a failure, which also reaches the callback
                // when one is set.
                callClose(NativeAdOverlay.this, false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // LOADING is reported on every load result, including an empty or null list.
                AdRequest.report(ByteStringDecoder.decrypt(new byte[]{}, 99), AdRequest.AdEventType.LOADING, codeId);

                // A null or empty list, or a null first ad, closes the overlay as a failure.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    Logger2.debugMessage(HeadlineAdAdapter.TAG, ByteStringDecoder.decrypt(new byte[]{}, 155));
                    callClose(NativeAdOverlay.this, false);
                    return;
                }

                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 46));
                TTNativeAd ad = ads.get(0);

                // With no images or a null first URL, nothing more happens; the default view stays
                // up until the hidden countdown finishes and closes it as a success.
                if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                    if (ad.getImageList().get(0).getImageUrl() != null) {
                        callLoadImage(NativeAdOverlay.this, activity, ad);

                        // LOADED is reported only when no callback is set, which is the case on
                        // the loadAd path unless an earlier showAd left one behind.
                        if (callback == null) {
                            AdRequest.report(StringDecoder.decode(new byte[]{}, 61), AdRequest.AdEventType.LOADED, codeId);
                        }
                    }
                }
            }
        });
    }
}
