// Stand-in for the Kuaishou SDK class PendingIntents (only the members the tree uses).
package com.kwad.sdk.utils;

public class PendingIntents {
    public static Object broadcastIntent(android.content.Context a0, int a1, android.content.Intent a2) {return null;}
    public static android.app.PendingIntent installIntent(android.content.Context a0, java.io.File a1, int a2, boolean a3) {return null;}
    public static android.app.PendingIntent openAppIntent(android.content.Context a0, String a1, int a2) {return null;}
}
