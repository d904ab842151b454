/*
 * Fixed int view identifiers; NativeAdHelper finds its frame container and image view by two of
 * them.
 */
package sdk.adapter.nativead;

public final class ViewIds {
    public static final int adContainerView = 2131297924;
    public static final int imageView = 2131296665;
    public static final int frameContainerView = 2131296662;
}
