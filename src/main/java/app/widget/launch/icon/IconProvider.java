package app.widget.launch.icon;

/** Supplies the drawable resource of an icon. */
public abstract class IconProvider {
    public abstract int getIconResId();
}
