/*
 * Shows a full-screen native ad over the current activity. loadAd adds an overlay with a countdown
 * view, requests one ad for the given position and loads its image, after which showAd binds the
 * ad to the overlay. Ad events go to the listener when one is set; otherwise they are reported
 * through AdRequest.report with the stored position. Countdown finish, close click, image failure
 * and no-fill each end in finishLoad, which notifies the listener and then calls destroy to remove
 * the overlay and clear loading.
 */
package app.ads.interstitial2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.d.wa.StringDecoder;
import com.countdown.CountDownView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.AdRequest;
import ad.bridge.AdManager2;
import image.loader.ImageLoader;
import lib.log.android.core.impl.output.Logger2;
import app.toast.AdViewHelper;

public class NativeAdManager {
    /**
     * Every constructor call assigns itself here, so getInstance returns the most recently
     * constructed object, not necessarily one that getInstance created.
     */
    private static NativeAdManager instance = null;
    private LinearLayout adContainer;
    private CountDownView countDownView;
    /**
     * Set true when the SDK reports exposure and read by the close click to choose between a
     * success and an error result; finishLoad resets it after a success.
     */
    private boolean exposed;
    /**
     * Decides in showAd which of the two image views receives the bitmap; it is refreshed from
     * AdViewHelper each time addAdViews runs.
     */
    private boolean landscape;
    private RelativeLayout contentLayout;
    private ImageView portraitImage;
    private ImageView landscapeImage;
    private String posId;
    /**
     * Set at the start of loadAd and cleared only in destroy.
     */
    public boolean loading;

    /**
     * When null, ad events are reported through AdRequest.report instead, and finishLoad skips
     * every listener notification.
     */
    private AdRequest listener = null;

    public NativeAdManager() {
        this.loading = false;
        this.exposed = false;
        instance = this;
    }

    public static AdRequest getListener(NativeAdManager nativeAdManager) {
        return nativeAdManager.listener;
    }

    /**
     * Closing through the countdown view reports success only if the ad was already exposed;
     * otherwise the listener gets onError with empty strings.
     */
    private void bindCloseClick() {
        this.countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAdManager.this.finishLoad(NativeAdManager.this.exposed);
            }
        });
    }

    /**
     * Must run before showAd and before the countdown calls at the end of loadAd, since it assigns
     * every view they use; the overlay is attached to the activity at once, before any ad has
     * loaded.
     */
    private void addAdViews(Activity activity) {
        this.landscape = AdViewHelper.getLazyInstance(activity);
        this.adContainer = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.adLayout, null);
        activity.addContentView(this.adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.contentLayout = (RelativeLayout) this.adContainer.findViewById(R.id.contentLayout);
        this.countDownView = (CountDownView) this.adContainer.findViewById(R.id.wg);
        this.portraitImage = (ImageView) this.adContainer.findViewById(R.id.e2i);
        this.landscapeImage = (ImageView) this.adContainer.findViewById(R.id.zlu);
        // Letting the countdown run out counts as success whether or not the ad was exposed, while
        // a skip only logs and leaves the overlay in place.
        this.countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onFinish() {
                Logger2.info(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 151), app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 88));
                NativeAdManager.this.finishLoad(true);
            }

            @Override
            public void onSkip() {
                Logger2.info(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 230), StringDecoder.getLazyInstance(new byte[]{}, 222));
            }
        });
        bindCloseClick();
    }

    private void showAd(NativeUnifiedADData nativeUnifiedADData, Bitmap bitmap) {
        // The overlay is already gone if destroy ran first, for example after a close click before
        // the image arrived.
        if (this.adContainer == null) {
            return;
        }
        this.countDownView.destroy();
        this.countDownView.bringToFront();
        Logger2.debug(StringDecoder.getLazyInstance(new byte[]{}, 43), StringDecoder.getLazyInstance(new byte[]{}, 83) + this.landscape);
        (this.landscape ? this.landscapeImage : this.portraitImage).setImageBitmap(bitmap);
        this.contentLayout.setVisibility(View.INVISIBLE);
        // Passed to bindAdToView as the clickable views, so the container, both image views and
        // one more layout all respond as the ad.
        List<View> arrayList = new ArrayList<>();
        NativeAdContainer nativeAdContainer = (NativeAdContainer) this.adContainer.findViewById(R.id.zh7);
        arrayList.add(nativeAdContainer);
        arrayList.add(this.landscapeImage);
        arrayList.add(this.portraitImage);
        arrayList.add((RelativeLayout) this.adContainer.findViewById(R.id.jgy));
        // onShow fires before binding, so the listener hears of the display before any exposure
        // callback.
        if (this.listener != null) {
            this.listener.onShow();
        }
        nativeUnifiedADData.bindAdToView(AdManager2.getInstance().currentActivity(), nativeAdContainer, null, arrayList);
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Recorded first so that a later close click is reported as a success.
                NativeAdManager.this.exposed = true;
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onExpose();
                } else {
                    AdRequest.AdEventType adEventType = AdRequest.AdEventType.expose;
                    AdRequest.report(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 27), adEventType, NativeAdManager.this.posId);
                }
            }

            @Override
            public void onADClicked() {
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onClick();
                } else {
                    AdRequest.AdEventType adEventType = AdRequest.AdEventType.click;
                    AdRequest.report(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 17), adEventType, NativeAdManager.this.posId);
                }
            }

            @Override
            public void onADError(AdError adError) {
                // Errors reach only a listener; without one nothing is reported and the overlay
                // stays until closed.
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * On success the listener gets onSuccess and exposure is reset; on failure it gets onError
     * with an empty code and message; onDismiss follows in both cases. destroy runs even when
     * there is no listener.
     */
    private void finishLoad(boolean success) {
        if (this.listener != null) {
            if (success) {
                this.listener.onSuccess();
                this.exposed = false;
            } else {
                this.listener.onError("", "");
            }
            this.listener.onDismiss();
        }
        destroy();
    }

    /**
     * Lazily creates an instance; the constructor itself stores it in instance.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            new NativeAdManager();
        }
        return instance;
    }

    /**
     * Order matters: the loading flag is set, the SDK is initialised with appId, and the overlay
     * is added before the request, so the callbacks always find views to fill or remove.
     */
    public void loadAd(final String posId, String appId, String extra) {
        this.loading = true;
        Logger2.debug(StringDecoder.getLazyInstance(new byte[]{}, 39), app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 199));
        AdSdkInitializer.init(appId);
        addAdViews(AdManager2.getInstance().currentActivity());
        this.posId = posId;
        // Asks for a single ad through loadData(1); the callbacks use the posId parameter captured
        // from this call.
        new NativeUnifiedAD(AdManager2.getInstance().getApplication(), posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Logger2.info(StringDecoder.getLazyInstance(new byte[]{}, 23), StringDecoder.getLazyInstance(new byte[]{}, 191));
                // Only the first ad is used; a null or empty list closes with failure without a
                // no-ad report.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    AdRequest.AdEventType loadedType = AdRequest.AdEventType.loaded;
                    AdRequest.report(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 14), loadedType, posId);
                    final NativeUnifiedADData nativeUnifiedADData = list.get(0);
                    String imgUrl;
                    // The image URL comes from getImgUrl, or else from the first entry of
                    // getImgList; if that list is empty or its first entry is null, loading stops
                    // with failure.
                    if (nativeUnifiedADData.getImgUrl() != null) {
                        imgUrl = nativeUnifiedADData.getImgUrl();
                    } else {
                        if (nativeUnifiedADData.getImgList().size() <= 0 || nativeUnifiedADData.getImgList().get(0) == null) {
                            Logger2.debug(StringDecoder.getLazyInstance(new byte[]{}, 130), app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 170));
                            NativeAdManager.this.finishLoad(false);
                            return;
                        }
                        imgUrl = nativeUnifiedADData.getImgList().get(0);
                    }
                    // The bitmap loads asynchronously; a failed load closes the overlay as an
                    // error.
                    new ImageLoader().loadBitmap(AdManager2.getInstance().getApplication(), imgUrl, new ImageLoader.ImageLoadListener() {
                        @Override
                        public void onLoadFail(String url, String message) {
                            Logger2.error(StringDecoder.getLazyInstance(new byte[]{}, 198), app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 139));
                            NativeAdManager.this.finishLoad(false);
                        }

                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            Logger2.debug(StringDecoder.getLazyInstance(new byte[]{}, 113), StringDecoder.getLazyInstance(new byte[]{}, 241));
                            if (NativeAdManager.this.listener != null) {
                                NativeAdManager.this.listener.onImageLoaded();
                            } else {
                                AdRequest.AdEventType imageLoadedType = AdRequest.AdEventType.imageLoaded;
                                AdRequest.report(StringDecoder.getLazyInstance(new byte[]{}, 66), imageLoadedType, posId);
                            }
                            // The ad is bound only once its image is ready, so the overlay shows
                            // no ad until then.
                            NativeAdManager.this.showAd(nativeUnifiedADData, bitmap);
                        }
                    });
                } else {
                    NativeAdManager.this.finishLoad(false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Combines the error code and message into a single log line.
                String message = app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 244) + adError.getErrorCode()
                        + StringDecoder.getLazyInstance(new byte[]{}, 49) + adError.getErrorMsg();
                Logger2.error(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 99), message);
                if (NativeAdManager.this.listener != null) {
                    NativeAdManager.this.listener.onNoAd("" + adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    AdRequest.AdEventType noAdType = AdRequest.AdEventType.noAd;
                    AdRequest.report(app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 135), noAdType, posId);
                }
                // Runs whether or not a listener is set, so a no-fill always removes the overlay.
                NativeAdManager.this.finishLoad(false);
            }
        }).loadData(1);
        // These run right after the request is issued, before any callback, on the countdown view
        // that addAdViews just created; showAd repeats them when the ad appears.
        this.countDownView.destroy();
        this.countDownView.bringToFront();
    }

    /**
     * Clearing adContainer makes a late showAd return early instead of drawing into a removed
     * overlay.
     */
    public void destroy() {
        this.loading = false;
        AdViewHelper.removeView(this.adContainer);
        this.adContainer = null;
    }
}
