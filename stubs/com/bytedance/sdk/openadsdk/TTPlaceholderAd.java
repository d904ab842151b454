// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in helper of the Pangle/CSJ stand-ins: one loaded ad of every kind, shown as a plain placeholder (a solid
 * box with the word "Ad"); a click on it calls the listeners back. No network. */
public class TTPlaceholderAd implements TTFeedAd, TTNativeExpressAd, TTRewardVideoAd, TTFullScreenVideoAd, CSJSplashAd {
    private final Context context;
    private final Map<String, Object> extra = new HashMap<>();
    private ExpressAdInteractionListener expressListener;
    private SplashAdListener splashListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private View view;
    /** The address of the plain placeholder image a loaded feed ad carries as its icon and image: this machine. */
    public static String imageUrl = "http://127.0.0.1/ad.png";

    public TTPlaceholderAd(Context context) { this.context = context; }

    private View box(Context c, View.OnClickListener onClick) {
        TextView box = new TextView(c);
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.DKGRAY);
        box.setMinimumHeight(120);
        box.setOnClickListener(onClick);
        return box;
    }

    private void cover(Activity activity, Runnable onClick) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] b = new View[1];
        b[0] = box(activity, v -> { content.removeView(b[0]); onClick.run(); });
        content.addView(b[0], new FrameLayout.LayoutParams(-1, -1));
    }

    public Map<String, Object> getMediaExtraInfo() { return extra; }
    public void win(Double price) {}
    public void loss(Double price, String reason, String bidder) {}
    public String getTitle() { return "Ad"; }
    public String getDescription() { return "Ad"; }
    public String getButtonText() { return "Ad"; }
    public Bitmap getAdLogo() { return null; }
    public TTImage getIcon() { return new TTImage(imageUrl); }
    public List<TTImage> getImageList() { return Collections.singletonList(new TTImage(imageUrl)); }
    /**
     * Image mode and interaction type are fixed values here, where the real SDK reports them per
     * loaded ad.
     */
    public int getImageMode() { return 3; }
    public int getInteractionType() { return 2; }
    public void setDownloadListener(TTAppDownloadListener listener) {}
    public void destroy() {}

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike() {
            private DislikeInteractionCallback callback;
            public void setDislikeInteractionCallback(DislikeInteractionCallback c) { callback = c; }
            // No dialog appears: with a callback set, it reports show and then picks option 0 at
            // once, where the real SDK waits for the user's choice.
            public void showDislikeDialog() { if (callback != null) { callback.onShow(); callback.onSelected(0, "", false); } }
        };
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, TTNativeAd.AdInteractionListener listener) {
        List<View> views = new ArrayList<>();
        views.add(clickView);
        registerViewForInteraction(container, views, views, listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(c -> listener.onAdClicked(c, this));
        if (creativeViews != null) for (View v : creativeViews) if (v != null && (clickViews == null || !clickViews.contains(v))) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        listener.onAdShow(this);
    }

    public View getAdView() { return getExpressAdView(); }
    public void setVideoAdListener(VideoAdListener listener) {}

    public View getExpressAdView() {
        if (view == null) view = box(context, v -> { if (expressListener != null) expressListener.onAdClicked(v, 2); });
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        // Rendering succeeds at once with sizes -1 and -2 and never fails, unlike the real SDK,
        // which renders asynchronously.
        if (expressListener != null) { expressListener.onRenderSuccess(v, -1, -2); expressListener.onAdShow(v, 2); }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { expressListener = listener; }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public View getSplashView() {
        if (view == null) view = box(context, v -> { if (splashListener != null) { splashListener.onSplashAdClick(this); splashListener.onSplashAdClose(this, 1); } });
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) { splashListener = listener; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardListener = listener; }
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {}

    /**
     * No video plays: a box covers the activity's content, and one tap removes it and fires bar
     * click, completion, reward and close in turn.
     */
    public void showRewardVideoAd(Activity activity) {
        cover(activity, () -> {
            if (rewardListener == null) return;
            rewardListener.onAdVideoBarClick();
            rewardListener.onVideoComplete();
            rewardListener.onRewardVerify(true, 1, "", 0, "");
            rewardListener.onRewardArrived(true, 0, new Bundle());
            rewardListener.onAdClose();
        });
        if (rewardListener != null) rewardListener.onAdShow();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { fullScreenListener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        cover(activity, () -> {
            if (fullScreenListener == null) return;
            fullScreenListener.onAdVideoBarClick();
            fullScreenListener.onVideoComplete();
            fullScreenListener.onAdClose();
        });
        if (fullScreenListener != null) fullScreenListener.onAdShow();
    }
}
