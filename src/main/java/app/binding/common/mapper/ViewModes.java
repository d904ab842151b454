/*
 * Integer display modes numbered 0 through 5: none, title, text, image, link and video.
 */
package app.binding.common.mapper;

public class
ViewModes {

    public static final int MODE_NONE = 0;

    public static final int MODE_TITLE = 1;

    public static final int MODE_TEXT = 2;

    public static final int MODE_IMAGE = 3;

    public static final int MODE_LINK = 4;

    public static final int MODE_VIDEO = 5;
}
