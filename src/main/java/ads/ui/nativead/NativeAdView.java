/*
 * Renders one native ad from the NativeAd passed at construction. It uses the ad's own media view
 * first, then a stored icon bitmap, and finally an image fetched from a URL. The constructor runs
 * setAdResources when hasAd() holds, and that call sets the loaded flag and lays out the media or
 * image. On the fetch path, the success callback binds the views and hands the view off itself.
 * displayAd repeats the binding and hand-off only once loaded is true, with adData, adTracker,
 * viewBinder, childViews and loaded shared from BaseAdView. Helpers fill a download-status label
 * and a badge/logo row.
 */
package ads.ui.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import app.messaging.DipUtil;
import image.loader.ImageLoader2;
import app.util.Logger2;

// 原生广告视图
public abstract class NativeAdView extends BaseAdView {
    public NativeAdView(@NonNull Context context, NativeAd adData) {
        this(context, null, adData);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd adData) {
        this(context, attrs, 0, adData);
    }

    /**
     * All constructors chain here. Resource setup runs during construction with a null host, so a
     * later image-load success calls loadAd with null and the view goes to AdManager2 instead of a
     * host.
     */
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd adData) {
        super(context, attrs, defStyleAttr, adData);
        if (hasAd()) {
            setAdResources(null);
        }
    }

    /**
     * Returns the first non-empty image URL, skipping null or empty entries, so a list of "" and
     * "b" gives "b". A null, empty or all-blank list falls back to the icon URL, which may itself
     * be empty. The method returns null only when adData is null.
     */
    public String getImageUrl() {
        if (adData != null) {
            List<String> imgList = adData.getImageList();
            if (imgList != null && imgList.size() > 0) {
                for (String url : imgList) {
                    if (!TextUtils.isEmpty(url))
                        return url;
                }
            }
            return adData.getIconUrl();
        }
        return null;
    }

    public void loadImage(String url, ImageLoader2.LoadCallback callback) {
        ImageLoader2.getDefault().load(getContext(), url, callback);
    }

    /**
     * Any negative value read from the request becomes 1000, for example -1 gives 1000, while zero
     * and positive values pass through unchanged.
     */
    public int getRequestTimeout(AdRequest adRequest) {
        int timeout = adRequest.getInt(StringDecoder.decrypt2(new byte[]{}, 111));
        if (timeout < 0) timeout = 1000;
        return timeout;
    }

    /**
     * When a tracker exists it is prepared and validated first. A status of -1 reports an ERROR
     * event with the request tag instead of retrying.
     */
    @Override
    public void loadAd(ActivityHost host, String require) {
        if (adTracker != null) {
            adTracker.prepare();
            adTracker.validate();
            if (adTracker.getStatus() == -1) {
                AdRequest.reportEvent(adTracker.getConfig(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 190)), AdRequest.AdEventType.ERROR, adTracker.getRequestTag());
            } else {
                // Retry runs only when all four config values differ from their expected strings,
                // ignoring case. A single match skips it, and a null config value counts as a
                // mismatch because equalsIgnoreCase(null) is false.
                if (!StringDecoder.decrypt2(new byte[]{}, 14).equalsIgnoreCase(adTracker.getConfig(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 112)))
                        && !StringDecoder.decrypt2(new byte[]{}, 125).equalsIgnoreCase(adTracker.getConfig(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 38)))
                        && !app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 95).equalsIgnoreCase(adTracker.getConfig(StringDecoder.decrypt2(new byte[]{}, 8)))
                        && !app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 243).equalsIgnoreCase(adTracker.getConfig(StringDecoder.decrypt2(new byte[]{}, 18)))) {
                    adTracker.retry();
                }
            }
        }
        // A non-null host takes priority over the AdManager2 singleton. Exceptions from either
        // path are logged and swallowed, so the caller gets no error.
        try {
            if (host != null)
                host.onViewEvent(this, require);
            else
                AdManager2.getInstance().addViewTo(this, require);
        } catch (Exception e) {
            Logger2.debugWithCause(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 221), app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 189), e);
        }
    }

    /**
     * Builds a center-cropped, tagged image view. Without a bitmap it shows a solid background
     * colour instead of an image.
     */
    public ImageView createImageView(Context context, Bitmap iconBitmap) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setTag(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 99));
        if (iconBitmap != null) {
            view.setImageBitmap(iconBitmap);
        } else {
            view.setBackgroundColor(Color.parseColor(StringDecoder.decrypt2(new byte[]{}, 178)));
        }
        return view;
    }

    @Override
    public void displayAd(ActivityHost host) {
        // Does nothing until loaded is true. The binder is built and registered before the
        // hand-off so the views are bound before the view is attached.
        if (loaded) {
            AdViewBinder.Builder binder = this.viewBinder;
            if (binder != null) {
                registerView(binder.build());
            }
            loadAd(host, getAdType());
        }
    }

    @Override
    public void registerView(AdViewBinder viewBinder) {
        // The root view's layout params must be FrameLayout.LayoutParams, or the cast fails and is
        // only logged.
        try {
            adData.bindViews(viewBinder, childViews, (FrameLayout.LayoutParams) viewBinder.getRootView().getLayoutParams());
        } catch (Exception e) {
            Logger2.debugWithCause(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 174), StringDecoder.decrypt2(new byte[]{}, 229), e);
        }
        // This runs in its own try block, so a failure in bindViews still lets addViews run. The
        // root view must be a ViewGroup.
        try {
            adData.addViews((ViewGroup) viewBinder.getRootView(), childViews, viewBinder.getRootView().getLayoutParams());
        } catch (Exception e) {
            Logger2.debugWithCause(StringDecoder.decrypt2(new byte[]{}, 218), StringDecoder.decrypt2(new byte[]{}, 46), e);
        }
    }

    @Override
    public void setAdResources(ActivityHost host) {
        // A media view can have only one parent, and Android rejects adding a view that already
        // has one, so it is detached before being laid out here.
        View mediaView = adData.getMediaView();
        if (mediaView != null) {
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            loaded = true;
            setMediaViewParams(mediaView);
        } else {
            // The URL is computed before the bitmap check but is used only when no icon bitmap is
            // stored.
            String url = getImageUrl();
            if (adData.getIconBitmap() != null) {
                loaded = true;
                setImageViewParams(adData.getIconBitmap());
            } else if (TextUtils.isEmpty(url)) {
                if (adTracker.getStatus() == -1) {
                    AdRequest.reportEvent(adTracker.getConfig(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 186)), AdRequest.AdEventType.FAILURE, adTracker.getRequestTag());
                } else{
                    adTracker.logEvent(StringDecoder.decrypt2(new byte[]{}, 236), app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 107),"","");
                }
                return;
            }else{
                // The fetch is asynchronous, so loaded stays false until onLoadSuccess accepts a
                // usable bitmap.
                loadImage(url, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String s, String error) {
                        // Failures are logged to the tracker when its status is not -1; otherwise
                        // a FAILURE event is reported with the request tag.
                        if (adTracker == null) {
                            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{}, 18), app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 156));
                            return;
                        }
                        if (adTracker.getStatus() != -1) {
                            adTracker.logEvent(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 205),error,"","");
                        } else {
                            AdRequest.reportEvent(adTracker.getConfig(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 97)), AdRequest.AdEventType.FAILURE, adTracker.getRequestTag());
                        }
                    }
                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (adTracker == null) {
                            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{}, 89), app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 163));
                            return;
                        }
                        // Null or recycled bitmaps are logged and dropped, leaving loaded false
                        // and the ad undisplayed.
                        if (bitmap == null) {
                            adTracker.logEvent(StringDecoder.decrypt2(new byte[]{}, 253),app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 44),"","");
                            return;
                        }
                        if (bitmap.isRecycled()) {
                            adTracker.logEvent(StringDecoder.decrypt2(new byte[]{}, 33), StringDecoder.decrypt2(new byte[]{}, 91),"","");
                            return;
                        }
                        // Storing the bitmap on adData makes any later setAdResources call take
                        // the icon-bitmap branch instead of fetching again.
                        adData.setIconBitmap(bitmap);
                        loaded = true;
                        setImageViewParams(bitmap);

                        // 需要两次注册view
                        AdViewBinder.Builder binder = viewBinder;
                        if (binder != null) {
                            registerView(binder.build());
                        }
                        loadAd(host, getAdType());
                    }
                });
            }
        }
    }

    /**
     * 设置下载状态监听器
     */
    public void setDownloadListener(final TextView downText) {
        // Each callback ignores a null label. Progress text is p placed between two fixed strings,
        // exactly as the SDK passes it.
        adData.setDownloadListener(new AdInfo2.DownloadListener2() {
            @Override
            public void onDownloadStart() {
                if (downText != null) {
                    downText.setText(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 57));
                }
            }

            @Override
            public void onDownloadFinish() {
                if (downText != null) {
                    downText.setText(app.core.crypt.string.decode.StringDecoder.decrypt2(new byte[]{}, 228));
                }
            }

            @Override
            public void onDownloadProgress(int p) {
                if (downText != null) {
                    downText.setText(StringDecoder.decrypt2(new byte[]{}, 96) + p + StringDecoder.decrypt2(new byte[]{}, 254));
                }
            }

            @Override
            public void onInstalled(int l, String packageName) {
                // After install the label shows the ad's button text, but only when that text is
                // non-empty; otherwise the last download text stays.
                if (downText != null && !TextUtils.isEmpty(adData.getButtonText())) {
                    downText.setText(adData.getButtonText());
                }
            }
        });
    }

    /**
     * 设置广告标识信息或广告提供商的logo信息
     */
    public void setGGLogo(LinearLayout area) {
        // The badge is added only when the ad has badge text, while the logo below is always
        // added.
        if (adData == null) return;
        if (!TextUtils.isEmpty(adData.getBadgeText())) {
            TextView badge = new TextView(getContext());
            badge.setId(R.id.m_x);
            badge.setBackgroundColor(Color.parseColor(StringDecoder.decrypt2(new byte[]{}, 122)));
            badge.setText(adData.getBadgeText());
            badge.setPadding(DipUtil.dpToPx(getContext(), 5.0F), 0, DipUtil.dpToPx(getContext(), 5.0F), 0);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(0xffffffff);
            badge.setTextSize(10.0F);
            badge.setText(adData.getBadgeText());
            area.addView(badge, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The logo height is fixed at 15dp and its width follows the bitmap's aspect ratio in
        // integer math, multiplying before dividing. For example, at density 3 the height is 45px,
        // so a 120x40 logo gives 45*120/40 = 135px.
        int logoHeight = DipUtil.dpToPx(getContext(), 15.0F);
        int logoWidthPx;
        ImageView logo = new ImageView(getContext());
        if (adData.getLogoBitmap() != null) {
            // 按logo宽高比计算宽度
            logoWidthPx = logoHeight * adData.getLogoBitmap().getWidth() / adData.getLogoBitmap().getHeight();
            logo.setImageBitmap(adData.getLogoBitmap());
        } else {
            // With no logo bitmap, the bundled drawable is used at a fixed 30dp width.
            logoWidthPx = DipUtil.dpToPx(getContext(), 30.0F);
            logo.setImageResource(R.drawable.jpw);
        }
        logo.setId(R.id.a1c);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(logoWidthPx, DipUtil.dpToPx(getContext(), 15.0F));
        // The 10dp left margin spaces the logo from the badge, or from the area's start when no
        // badge was added.
        params.leftMargin = DipUtil.dpToPx(getContext(), 10.0F);
        area.addView(logo, params);
    }
}
