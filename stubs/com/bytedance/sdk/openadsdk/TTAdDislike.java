package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);
    void showDislikeDialog();
}
