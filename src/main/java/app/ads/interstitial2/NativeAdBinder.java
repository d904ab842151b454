/*
 * Loads one native ad per request through the ad SDK and binds the result into the app's layout.
 * loadAd creates a NativeUnifiedAD whose NativeAdListener fills adCache by request id.
 * RegisterAdCallback later calls bindAdToView, which moves the container's children into a
 * NativeAdContainer, applies layout rules chosen by request config, and binds clicks and, for
 * video ads, the MediaView. Static accessors let the other classes in this package read and set
 * the private log tag, aspect ratio and cache. An entry stays in adCache from load until a bind or
 * a loss removes it.
 */
package app.ads.interstitial2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.d.wa.StringDecoder;
import com.soltezo.ExcludedView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.List;

import app.messaging.tracking.AdManager;
import app.messaging.tracking.cache.AdCache;
import app.util.Logger2;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.view.NativeAd;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdBinder {

    /**
     * Prefix that AdClickListener puts in front of its click log messages.
     */
    private String logTag = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 125);
    /**
     * Stays 1.0 until ImageLoadListener stores a measured ratio. NativeAdListener starts an image
     * load only while the ratio is exactly 1, so a truly square image leaves it at 1 and every
     * later ad loads again.
     */
    private float aspectRatio = 1.0F;
    /**
     * SDK ad data keyed by request id: put in onADLoaded, read by reportLoss, removed by
     * bindAdToView, reportLoss and a lost bid.
     */
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();

    // 广度优先查找第一个 MediaView
    private MediaView findMediaView(View root) {
        // The list is used as a FIFO queue, so the search is breadth-first: the shallowest
        // MediaView wins, and among views at equal depth, the earliest child.
        ArrayList arrayList = new ArrayList();
        arrayList.add(root);

        View child;
        while(!arrayList.isEmpty()) {
            View current = (View) arrayList.remove(0);
            if(current instanceof MediaView) {
                return (MediaView)current;
            }
            if(current instanceof ViewGroup) {
                int childCount = ((ViewGroup) current).getChildCount();
                for(int i = 0; i < childCount; ++i) {
                    child = ((ViewGroup) current).getChildAt(i);
                    arrayList.add(child);
                }
            }
        }

        // Null when the tree has no MediaView; the null is passed on to bindMediaView as is.
        return null;
    }

    // 按百分比替换位图每个像素的透明度
    public static Bitmap applyAlpha(Bitmap bitmap, int percent) {
        // The whole bitmap is read into one ARGB int array whose row stride equals the width.
        int pixelCount = bitmap.getWidth() * bitmap.getHeight();
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Integer math truncates: percent 1 gives 255*1/100 = 2, percent 50 gives 127 and percent
        // 100 gives 255. A result above 255 loses its high bits in the shift below.
        int alpha = percent * 255 / 100;
        for(int i = 0; i<pixelCount;++i) {
            // Keeps the RGB bits and replaces the alpha byte, so the source alpha is discarded and
            // fully transparent pixels become partly opaque.
            pixels[i] = alpha << 24 | pixels[i] & 0xFFFFFF;
        }

        // A new bitmap is returned and the input bitmap is not changed.
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Precondition: the container already has layout params, since their width and height size the
     * new NativeAdContainer.
     */
    private void bindAdToView(ViewGroup container, List<View> clickViews, NativeUnifiedADData adData, AdRequest request, NativeAd nativeAd) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        NativeAdContainer nativeAdContainer = new NativeAdContainer(AdManager2.getInstance().getApplication());
        nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        // The cached data is dropped at bind time, so a later reportLoss for this id finds nothing
        // and sends no loss notification.
        this.adCache.remove(request.getId());
        // The caller's list is cleared and refilled, so after this call it holds the moved
        // children that qualify as click targets, not what was passed in.
        clickViews.clear();
        // The loop always takes child 0 because each removal shifts the rest down; i only counts
        // the insert index in the new container, which keeps the original order.
        for(int i =0;container.getChildCount() > 0;++i) {
            View child = container.getChildAt(0);
            ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();
            container.removeView(child);
            nativeAdContainer.addView(child, i, childLayoutParams);
            // ExcludedView and GIF children, and children that already handle clicks themselves,
            // are left out of the click list.
            if(!(child instanceof ExcludedView)
                    && !(child instanceof GifImageView)
                    && !child.isClickable())
                clickViews.add(child);
        }

        // The NativeAdContainer becomes the container's only child and wraps all the moved views.
        container.addView(nativeAdContainer);
        // configValue gates all four layout blocks below: each runs only when it is empty, so any
        // value for this key turns the repositioning off.
        String configValue = request.getConfig(StringDecoder.decrypt(new byte[]{}, 245));
        String logMessage = StringDecoder.decrypt(new byte[]{}, 215)+request.getConfig(StringDecoder.decrypt(new byte[]{}, 128));
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 195), logMessage);
        // getConfig must return non-null for these keys, since equals is called on its result.
        if(request.getConfig(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 113)).equals(StringDecoder.decrypt(new byte[]{}, 247)) && request.getConfig(StringDecoder.decrypt(new byte[]{}, 49)).equals(StringDecoder.decrypt(new byte[]{}, 16))
        && TextUtils.isEmpty(configValue)) {
            // The listener waits until the container has been laid out, then removes itself so the
            // adjustment runs only once.
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Only direct ImageView children of the container are repositioned; nested
                    // images keep their place.
                    for(int i = 0; i<nativeAdContainer.getChildCount(); ++i) {
                        View imageChild = nativeAdContainer.getChildAt(i);
                        if (imageChild instanceof ImageView) {
                            DisplayMetrics displayMetrics = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();
                            int size;
                            // A positive configured size is used as the base; otherwise the base
                            // is the shorter screen side in pixels.
                            if(request.getConfigInt(StringDecoder.decrypt(new byte[]{}, 43)) > 0) {
                                size = request.getConfigInt(StringDecoder.decrypt(new byte[]{}, 217));
                            }
                            else {
                                size = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            }

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // 83 is Gravity.BOTTOM | Gravity.LEFT (80 | 3).
                            layoutParams.gravity = 83;
                            // The bottom margin is 3/16 of the base: a 1080-pixel base gives
                            // 3240/16 = 202 pixels after integer division.
                            layoutParams.setMargins(0, 0, 0, (size *3/16));
                            imageChild.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        if(request.getConfig(StringDecoder.decrypt(new byte[]{}, 48)).equals(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 147))
        && request.getConfig(StringDecoder.decrypt(new byte[]{}, 19)).equals(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 107))
        && TextUtils.isEmpty(configValue)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 64), StringDecoder.decrypt(new byte[]{}, 241));
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for(int i = 0; i<nativeAdContainer.getChildCount(); ++i) {
                        View imageChild = nativeAdContainer.getChildAt(i);
                        if (imageChild instanceof ImageView) {
                            Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 104), app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 5));
                            DisplayMetrics displayMetrics = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();
                            int size;
                            if(request.getConfigInt(StringDecoder.decrypt(new byte[]{}, 131)) > 0) {
                                size = request.getConfigInt(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 122));
                            }
                            else {
                                size = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            }

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // 85 is Gravity.BOTTOM | Gravity.RIGHT (80 | 5).
                            layoutParams.gravity = 85;
                            // The right margin is size/40 and the bottom margin is size*9/40: a
                            // 1080 base gives 27 and 243 pixels.
                            layoutParams.setMargins(0, 0, size/40, size*9/40);
                            imageChild.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        if(request.getConfig(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 238)).equals(StringDecoder.decrypt(new byte[]{}, 43)) && request.getConfig(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 179)).equals(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 108))
        && TextUtils.isEmpty(configValue)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for(int i = 0; i<nativeAdContainer.getChildCount(); ++i) {
                        View imageChild = nativeAdContainer.getChildAt(i);
                        if (imageChild instanceof ImageView) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = 83;
                            // This block uses the laid-out container height rather than a
                            // configured size: a 1920-pixel-high container gives 1920*5/64 = 150.
                            layoutParams.setMargins(0, 0, 0, nativeAdContainer.getHeight()*5/64);
                            imageChild.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        // This block needs only one config match. When several blocks match, each adds its own
        // one-shot listener, and they run in the order they were registered on the same layout
        // pass.
        if(request.getConfig(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 15)).equals(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 100))
                && TextUtils.isEmpty(configValue)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Both views are looked up by resource id inside the container; the crf group
                    // must exist, since addView is called on it without a null check.
                    View hiddenView = nativeAdContainer.findViewById(R.id.a1c);
                    ViewGroup ul = (ViewGroup)nativeAdContainer.findViewById(R.id.crf);
                    if(hiddenView != null) {
                        hiddenView.setVisibility(View.INVISIBLE);
                    }
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for(int i = 0; i<nativeAdContainer.getChildCount(); ++i) {
                        View adView = nativeAdContainer.getChildAt(i);
                        if (adView instanceof ImageView) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = 85;
                            // An ImageView found here always has the container as its parent, so
                            // it is removed and i is stepped back to revisit the child that
                            // shifted into its index.
                            if (adView.getParent() != null) {
                                ViewGroup parent = (ViewGroup)adView.getParent();
                                parent.removeView(adView);
                                --i;
                            }

                            adView.setLayoutParams(layoutParams);
                            // Moved images join the crf group with bottom-right gravity.
                            ul.addView(adView, layoutParams);
                        }
                    }
                }
            });
        }

        // The SDK binds click handling to the click list built above, inside the new
        // NativeAdContainer rather than the original container.
        adData.bindAdToView(container.getContext(), nativeAdContainer, null, clickViews);
        // Pattern type 2 is the one NativeAdListener handles as video; only then is a MediaView
        // bound and playback started.
        if(adData.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            // Autoplay is muted for every request type except the one matching the config string;
            // the detail page is always muted and disabled.
            builder.setAutoPlayMuted(!request.getType().equals(StringDecoder.decrypt(new byte[]{}, 44)));
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);

            // findMediaView searches the whole original container, which now wraps the
            // NativeAdContainer and the moved children; if it finds none, null is passed.
            adData.bindMediaView(this.findMediaView(container), builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 165) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 242), s);
                    // Video clicks are reported straight to the request rather than through
                    // AdClickListener.
                    request.reportClick();
                }

                @Override
                public void onVideoCompleted() {
                    String s = StringDecoder.decrypt(new byte[]{}, 186) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 186), s);
                    // Only complete, pause, ready and start are forwarded to the NativeAd's media
                    // listener, each behind a null check; the other callbacks only log.
                    if(nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    String s = StringDecoder.decrypt(new byte[]{}, 100) + request.getId() + app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 234) + error.getErrorCode() + StringDecoder.decrypt(new byte[]{}, 89) + error.getErrorMsg();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 35), s);
                }

                @Override
                public void onVideoInit() {
                    String s = StringDecoder.decrypt(new byte[]{}, 213) + request.getId();
                    Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 89), s);
                }

                @Override
                public void onVideoLoaded(int time) {
                    String s = StringDecoder.decrypt(new byte[]{}, 242)+time;
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 179), s);
                }

                @Override
                public void onVideoLoading() {
                    String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 179) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 169), s);
                }

                @Override
                public void onVideoPause() {
                    String s = StringDecoder.decrypt(new byte[]{}, 3) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 94), s);
                    if(nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoReady() {
                    String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 215) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 115), s);
                    if(nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoResume() {
                    String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 37) + request.getId();
                    Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 192), s);
                }

                @Override
                public void onVideoStart() {
                    String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 76) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 205), s);
                    if(nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoStop() {
                    String s = StringDecoder.decrypt(new byte[]{}, 245) + request.getId();
                    Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 153), s);
                }
            });
            // Playback starts right after the media view is bound, following the pauseVideo call
            // made at load time.
            adData.startVideo();
        }
    }

    /**
     * Returns the value it stores.
     */
    public static float setAspectRatio(NativeAdBinder binder, float ratio) {
        binder.aspectRatio = ratio;
        return ratio;
    }

    private void updateAppStatus(NativeUnifiedADData adData, NativeAd nativeAd) {
        if(adData == null) {
            return;
        }

        // Only statuses 1, 4 and 8 reach the download listener, as installed, progress and
        // finished; every other status, and a missing NativeAd or listener, does nothing.
        switch(adData.getAppStatus()) {
            case 1: {
                if(nativeAd != null && nativeAd.getDownloadListener() != null) {
                    nativeAd.getDownloadListener().onInstalled();
                }
                break;
            }
            case 4: {
                if(nativeAd != null && nativeAd.getDownloadListener() != null) {
                    nativeAd.getDownloadListener().onProgress(adData.getProgress());
                }
                break;
            }
            case 8: {
                if(nativeAd != null && nativeAd.getDownloadListener() != null) {
                    nativeAd.getDownloadListener().onDownloadFinished();
                }
                break;
            }
            default:
                break;
        }
    }

    public static void bindAdToViewStatic(NativeAdBinder binder, ViewGroup container, List clickViews, NativeUnifiedADData adData, AdRequest request, NativeAd nativeAd) {
        binder.bindAdToView(container, clickViews, adData, request, nativeAd);
    }

    public static float getAspectRatio(NativeAdBinder binder) {
        return binder.aspectRatio;
    }

    public static SparseArray getAdCache(NativeAdBinder binder) {
        return binder.adCache;
    }

    public static String getLogTag(NativeAdBinder binder) {
        return binder.logTag;
    }

    public static void updateAppStatusStatic(NativeAdBinder binder, NativeUnifiedADData adData, NativeAd nativeAd) {
        binder.updateAppStatus(adData, nativeAd);
    }

    /**
     * Returns true only when the global cache exists, AdStatsReporter.reportedUrls has an entry
     * for the key, that entry is non-empty, and the cache reports it installed; every other path
     * returns false.
     */
    public boolean checkAppInstalled(String packageName) {
        if(TextUtils.isEmpty(packageName)) {
            return false;
        }

        if(AdManager.adCache != null && AdStatsReporter.reportedUrls.containsKey(packageName)) {
            String s = AdStatsReporter.reportedUrls.get(packageName);
            String logMessage = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 182) + s;
            Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 205), logMessage);
            if(TextUtils.isEmpty(s)) {
                return false;
            }

            // The static field is read a second time, so a change to it between the two reads
            // still ends in false.
            AdCache cache = AdManager.adCache;
            if(cache == null) {
                return false;
            }

            return cache.isInstalled(s);
        }

        Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 198), app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 156));
        return false;
    }

    /**
     * Each call builds a new NativeUnifiedAD with a fresh NativeAdListener tied to this request
     * and asks for one ad; video ads are limited to 5 to 60 seconds.
     */
    public void loadAd(AdRequest request) {
        String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 119) + request.getPosId();
        Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 80), s);
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AdManager2.getInstance().getApplication(), request.getPosId(), new NativeAdListener(this, request));
        nativeUnifiedAD.setMinVideoDuration(5);
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.loadData(1);
    }

    public void closeAd(AdRequest request) {
        // Release is left entirely to the request; the cache entry is not touched here.
        request.release();
    }

    public void onBidWin(AdRequest request) {
        request.reportBidWin();
    }

    public void reportLoss(AdRequest request) {

        if (request != null) {
            // A loss notification goes out only for bidding requests whose data is still cached;
            // the cache entry is removed either way, and a null request does nothing.
            if (request.isBidding() && adCache.get(request.getId()) != null) {
                // The price is randomHighDelay applied to the cached ad's eCPM with reason 1, as
                // in BidResultListener.onFail.
                adCache.get(request.getId()).sendLossNotification(BoxAdLoader.randomHighDelay(adCache.get(request.getId()).getECPM()), 1, app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 202));
            }
            adCache.remove(request.getId());
        }
    }
}
