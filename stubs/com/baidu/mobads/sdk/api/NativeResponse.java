// Stand-in for the Baidu ad SDK: only the members the tree uses.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class NativeResponse extends BiddingAd {
    private final Context context;

    public NativeResponse(Context context) { this.context = context; }

    public interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Ad"; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    public String getVideoUrl() { return null; }
    public boolean isNeedDownloadApp() { return false; }
    public View renderShakeView(int width, int height, AdShakeViewListener listener) { return null; }

    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(c -> listener.onAdClick());
        listener.onADExposed();
    }
}
