package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface IBasicCPUData {
    interface CpuNativeStatusCB {
        void onAdStatusChanged(String state, int progress);
        void onNotifyPerformance(String event);
        void onPermissionShow();
        void onAdDownloadWindowShow();
        void onPermissionClose();
        void onPrivacyClick();
        void onPrivacyLpClose();
    }

    String getTitle();
    String getDesc();
    String getAuthor();
    String getUpdateTime();
    String getType();
    String getContentClickUrl();
    boolean isNeedDownloadApp();
    String getBaiduLogoUrl();
    String getBrandName();
    long getHotId();
    String getHotWord();
    String getImage();
    double getScore();
    String getThumbUrl();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);
}
