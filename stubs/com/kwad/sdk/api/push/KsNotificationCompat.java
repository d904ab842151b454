// Stand-in for the Kuaishou SDK class KsNotificationCompat (only the members the tree uses).
package com.kwad.sdk.api.push;

/**
 * Each member has an empty body; build and the Builder-returning setters give null, so chaining
 * another call onto them throws NullPointerException.
 */
public class KsNotificationCompat {
    public static class Builder {
        public Builder() {}
        public Builder(android.content.Context a0, String a1) {}
        public android.widget.RemoteViews build() {return null;}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setAutoCancel(boolean a0) {return null;}
        public void setContent(android.widget.RemoteViews a0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContentIntent(android.app.PendingIntent a0) {return null;}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setCustomBigContentView(android.widget.RemoteViews a0) {return null;}
        public void setCustomContentView(android.widget.RemoteViews a0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setDecoratedCustomStyle() {return null;}
        public void setDeleteIntent(Object a0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOngoing(boolean a0) {return null;}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOnlyAlertOnce(boolean a0) {return null;}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setPriority(int a0) {return null;}
        public void setSmallIcon(Object a0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setWhen(long a0) {return null;}
    }
}
