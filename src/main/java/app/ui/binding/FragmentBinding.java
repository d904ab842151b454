/*
 * Always inflates tabs_category_host detached, then adds the root to parent itself when asked, so
 * root is the layout's own view in both cases. Its five views are found by id once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shjdha.android.R;

/** View binding of layout tabs_category_host: a header, a title, the container a category's fragment is shown in, its placeholder and a loading view. */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final View loadingView;

    private FragmentBinding(@NonNull View root) {
        this.root = root;
        headerView = root.findViewById(R.id.headerView);
        titleView = root.findViewById(R.id.titleView);
        container = root.findViewById(R.id.container);
        placeholderView = root.findViewById(R.id.placeholderView);
        loadingView = root.findViewById(R.id.loadingView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout itself rather than parent, which the
        // lookups and getRoot rely on.
        View root = inflater.inflate(R.layout.tabs_category_host, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return new FragmentBinding(root);
    }
}
