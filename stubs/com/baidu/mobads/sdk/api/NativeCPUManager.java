// Stand-in for the Baidu ad SDK: only the members the tree uses.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;
import java.util.List;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class NativeCPUManager {
    private final CPUAdListener listener;

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener callback);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) { this.listener = listener; }

    public void setRequestParameter(CPUAdRequest request) {}
    public void setRequestTimeoutMillis(int millis) {}

    /** The content feed comes from the network, which the stand-in doesn't reach: it answers with an error. */
    public void loadAd(int page, int channelId, boolean refresh) { listener.onAdError("no network in the stand-in", -1); }
}
