/*
 * Binds the toolbar screen layout: the content container, and the toolbar inside the included app
 * bar through the nested AppBar holder. No variables or observed fields are declared, so the
 * binding overrides do nothing or return false.
 */
package app.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

/** Binding of layout skc: a toolbar bar over the container the hosted fragment goes in. */
public class ActivityToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppBar appBarLayout;

    /** The included toolbar bar. */
    public static final class AppBar {
        @NonNull
        public final Toolbar toolbar;

        /**
         * Searches only under the app bar view, not the whole screen.
         */
        AppBar(View root) {
            toolbar = root.findViewById(R.id.tea);
        }
    }

    public ActivityToolbarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        contentContainer = root.findViewById(R.id.contentContainer);
        // The app bar is found by its own id first and then handed to AppBar, which looks for the
        // toolbar inside it.
        appBarLayout = new AppBar(root.findViewById(R.id.appBarLayout));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
