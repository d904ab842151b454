/*
 * Render success and exposure fire at once inside render, only if an interaction listener is
 * already set; the dislike listener is ignored.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class ExpressResponse extends BiddingAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    public ExpressResponse(Context context) { this.context = context; }

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String reason, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();
        void onDislikeItemClick(String reason);
        void onDislikeWindowClose();
    }

    public View getExpressAdView() {
        if (view == null) view = AdPlaceholder.create(context, v -> { if (listener != null) listener.onAdClick(); });
        return view;
    }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }
    public void setAdDislikeListener(ExpressDislikeListener listener) {}

    public void render() {
        if (listener != null) { listener.onAdRenderSuccess(getExpressAdView(), -1, -2); listener.onAdExposed(); }
    }
}
