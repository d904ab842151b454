/*
 * Describes one tab. Subclasses supply the fragment factory, title, icon, type and position, while
 * the base class derives the id and both icons from these. It also holds whatever fragment is
 * passed to setFragment.
 */
package app.ui.binding.tab;

import androidx.fragment.app.Fragment;

public abstract class TabPage {
    private Fragment fragment;

    public TabPage() {}

    public TabPage(int i) {}

    public abstract Fragment createFragment();
    public abstract String getTitle();
    public abstract int getTitleRes();

    public abstract int getIconRes();

    public int getIcon() { return getIconRes(); }

    /**
     * The selected icon equals the normal icon unless a subclass overrides one of them.
     */
    public int getSelectedIcon() { return getIconRes(); }

    public abstract int getType();

    public int getId() { return getType(); }
    public int getBadgeCount() { return 0; }

    public abstract int getPosition();

    public boolean isVisible() { return true; }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return fragment;
    }

}
