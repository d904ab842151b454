// Stand-in for the Kuaishou SDK class KSImageLoader (only the members the tree uses).
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public static void loadCircleIcon(android.widget.ImageView a0, String a1, android.graphics.drawable.Drawable a2) {}
}
