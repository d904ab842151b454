// Stand-in for the Kuaishou SDK class PlayableSource (only the members the tree uses).
package com.kwad.components.core.playable;

public class PlayableSource {
    public static Object ACTIONBAR_CLICK;
    public static Object PENDANT_AUTO;
    public static Object PENDANT_CLICK_AUTO;
    public static Object PENDANT_CLICK_NOT_AUTO;
}
