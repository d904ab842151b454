package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

/** The data of a native ad the app draws itself, kept by the engine under its request. */
public abstract class AdInfo2 {
    protected final Context context;
    protected final AdRequest mADParam;
    protected final List<String> mImageList = new ArrayList<>();
    protected String mTitle;
    protected String mDesc;
    protected String mIconUrl;
    protected String mButtonText;
    protected String mPackageName;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected Bitmap bitmap;
    protected View mediaView;
    protected View renderView;
    protected Object data;
    protected HashMap extInfo;
    protected ClickEvents mRegisterViewClickListener;
    protected ExposureCallback mRegisterViewListener;
    protected ContainerRegisterCallback mRegisterListener;
    protected DownloadListener2 mDownloadListener;
    protected MediaListener mMediaListener;
    protected String label;
    protected View adView;
    protected Bitmap iconBitmap;
    protected Bitmap coverBitmap;

    protected AdInfo2(Context context, AdRequest request) {
        this.context = context;
        this.mADParam = request;
        if (request != null) {
            AdManager2.getInstance().putAdInfo(request, this);
        }
    }

    public abstract View getMediaView();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getButtonText();

    public List<String> getImageUrls() {
        return mImageList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getDefaultImageUrl() {
        return getImageUrl();
    }

    public AdRequest getExtras() {
        return mADParam;
    }

    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public void setRenderView(View renderView) {
        this.renderView = renderView;
    }

    public View getContentView() {
        return renderView;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    public String getContent() {
        return mADParam == null ? null : mADParam.getContent();
    }

    public HashMap getExtra() {
        return extInfo;
    }

    public String getStyle() {
        return renderType;
    }

    public AdRequest getAdRequest() {
        return mADParam;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public String getBadgeText() {
        return label;
    }

    public String getDescription() {
        return getDesc();
    }

    public String getCallToAction() {
        return getButtonText();
    }

    /** The app an ad offers to download, as the network describes it. */
    public String getAppName() {
        return extInfo == null ? null : (String) extInfo.get("appName");
    }

    public String getAppDescription() {
        return extInfo == null ? null : (String) extInfo.get("appDescription");
    }

    public String getDeveloperName() {
        return extInfo == null ? null : (String) extInfo.get("developerName");
    }

    /** A click on one of the ad's own buttons (details, privacy, permissions, ...) goes to its click listener. */
    public void handleClick(Enum<?> key, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(key, view);
        }
    }

    public void addEntry(Enum<?> key, View view) {
        handleClick(key, view);
    }

    /** The views drawn for the ad are handed to the network with their container. */
    public void addViews(ViewGroup container, List<View> views, ViewGroup.LayoutParams layoutParams) {
        registerViews(container, views, layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null);
    }

    /** The ad is done with: its pictures and listeners are let go. */
    public void release() {
        bitmap = null;
        iconBitmap = null;
        coverBitmap = null;
        mediaView = null;
        adView = null;
        mRegisterViewListener = null;
        mRegisterListener = null;
        mRegisterViewClickListener = null;
        mDownloadListener = null;
        mMediaListener = null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public MediaListener getVideoListener() {
        return mMediaListener;
    }

    public void setMediaListener(MediaListener listener) {
        mMediaListener = listener;
    }

    /** Clicks on the ad are reported through its request. */
    public AdRequest getClickHandler() {
        return mADParam;
    }

    public void setExposureCallback(ExposureCallback callback) {
        mRegisterViewListener = callback;
    }

    public void setDownloadListener(DownloadListener2 listener) {
        mDownloadListener = listener;
    }

    public void addDownloadListener(DownloadListener2 listener) {
        mDownloadListener = listener;
    }

    /** The app drew the ad into the binder's views: the network registers them. */
    public void bindViews(AdViewBinder binder, List<View> views, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, views, layoutParams);
        }
    }

    /** The network's views were put into the app's container. */
    public void registerViews(ViewGroup container, List<View> views, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, views, layoutParams);
        }
    }

    /** Clicks on the ad's own buttons. */
    public interface ClickEvents {
        enum ClickEventKeys {
            ACTION, DETAIL, LINK, PRIVACY, PERMISSION
        }

        void onClick(Enum<?> key, View view);
    }

    /** The app drew the ad into a binder's views: the network registers them for clicks and exposure. */
    public interface ExposureCallback {
        void registerAd(AdViewBinder binder, List<View> views, FrameLayout.LayoutParams layoutParams);
    }

    /** The network's views were put into a container of the app. */
    public interface ContainerRegisterCallback {
        void registerAd(ViewGroup host, List<View> clickableViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Progress of the app download an ad offers; views override the names they use. */
    public interface DownloadListener2 {
        default void onDownloadStarted() {
        }

        default void onDownloadStart() {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onProgress(int progress) {
            onDownloadProgress(progress);
        }

        default void onDownloadFailed(int code, String message) {
        }

        default void onDownloadFinish() {
        }

        default void onDownloadFinished() {
            onDownloadFinish();
        }

        default void onInstalled(int code, String packageName) {
        }

        default void onInstalled() {
            onInstalled(0, null);
        }
    }

    /** Playback of a video ad. */
    public interface MediaListener {
        void onVideoLoad();

        void onVideoError(int code, String message);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }
}
