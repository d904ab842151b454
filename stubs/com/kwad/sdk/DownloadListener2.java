// Stand-in for the Kuaishou SDK class DownloadListener2 (only the members the tree uses).
package com.kwad.sdk;

public interface DownloadListener2 {
    default void cancelNotification(int a0) {}
    default void onDownloadCancelled(String a0) {}
    default void onDownloadComplete(com.kwad.sdk.DownloadTask a0) {}
    default void onDownloadPaused(com.kwad.sdk.DownloadTask a0, boolean a1) {}
    default void onDownloadProgress(com.kwad.sdk.DownloadTask a0) {}
    default void onDownloadStart(com.kwad.sdk.DownloadTask a0) {}
    default void onFileDownloaded(java.io.File a0) {}
}
