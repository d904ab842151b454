/*
 * Fixed int layout identifiers; NativeAdHelper inflates its image ad layout from imageAdLayout.
 */
package sdk.adapter.nativead;

public final class LayoutIds {
    public static final int containerLayout = 2131492983;
    public static final int imageAdLayout = 2131492978;
    public static final int itemLayout = 2131492972;
}
