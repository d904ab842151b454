// Stand-in for the Kuaishou SDK class InstallNotificationBuilder (only the members the tree uses).
package com.kwad.sdk.core.download.notification;

public class InstallNotificationBuilder {
    public android.widget.RemoteViews build() {return null;}
    public static com.kwad.sdk.core.download.notification.InstallNotificationBuilder create(android.content.Context a0, Object a1, Object a2) {return null;}
    public void setControlBtnPaused(boolean a0) {}
    public void setIcon(android.graphics.Bitmap a0) {}
    public void setName(String a0) {}
    public void setPercentNum(String a0) {}
    public void setProgress(int a0, int a1, boolean a2) {}
    public void setSize(String a0) {}
    public void setStatus(String a0) {}
}
