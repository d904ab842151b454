/*
 * View binding whose root is a LinearLayout holding a toolbar above a content frame. inflate
 * inflates the layout, adds it to the parent only when asked, then finds both views by id.
 */
package app.ui.binding.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.shjdha.android.R;

/** View binding of layout b_container: a toolbar over a content container. */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;

    private ContainerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which the LinearLayout cast
        // needs. When attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.b_container, parent, false);
        if (attachToParent) parent.addView(root);
        return new ContainerBinding((LinearLayout) root, root.findViewById(R.id.b_toolbar), root.findViewById(R.id.b_container));
    }
}
