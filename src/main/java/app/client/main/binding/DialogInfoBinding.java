/*
 * Binds the info dialog layout to its two views by id lookup. It declares no variables and no
 * observed fields, so data binding has nothing to compute or refresh, and the overrides below say
 * so.
 */
package app.client.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

/** Binding of layout c_dialog_info: the info dialog's toolbar and the container of the page it hosts. */
public class DialogInfoBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;

    /**
     * The views are looked up once from the inflated root; the 0 passed up means no observed
     * fields are tracked.
     */
    public DialogInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.c_info_toolbar);
        container = root.findViewById(R.id.c_info_container);
        // Tags the root with this binding so the data binding library can find it from the view
        // later.
        setRootTag(root);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new DialogInfoBinding(null, inflater.inflate(R.layout.c_dialog_info, root, attachToRoot));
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
        // No variable is declared, so every id is refused with false.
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
