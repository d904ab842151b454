package sdk.ui.base.icon;

/** Supplies the drawable resource of an icon. */
public abstract class IconProvider {
    public abstract int getIconRes();
}
