/*
 * Groups two fixed int constants, named for a placeholder image and a close icon, so code can
 * refer to them by name.
 */
package sdk.adapter.nativead;

public final class DrawableIds {
    public static final int placeholderImage = 2131231010;
    public static final int closeIcon = 2131231005;
}
