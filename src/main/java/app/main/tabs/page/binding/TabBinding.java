/*
 * A view binding for a screen that holds one tab bar view. inflate builds the layout and then
 * calls bind, while bind only looks the bar up by id under a root that already exists.
 */
package app.main.tabs.page.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shjdha.android.R;
import com.soltezo.nuvfusionf;

/** View binding of the bottom-tab host screen (layout l_tab): its tab bar. */
public final class TabBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final nuvfusionf tabs;

    private TabBinding(@NonNull View rootView, @NonNull nuvfusionf tabs) {
        this.rootView = rootView;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself when asked to. Because of this,
        // parent must not be null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.l_tab, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TabBinding bind(@NonNull View rootView) {
        // Finds the bar by id under the given root. This path does no inflating.
        return new TabBinding(rootView, rootView.findViewById(R.id.tabs));
    }
}
