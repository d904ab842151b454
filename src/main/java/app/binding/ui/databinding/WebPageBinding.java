/*
 * Gives the web fragment its WebView, stored in the field named tag and found by id once when the
 * binding is built. No variables or observed fields exist, so the data-binding overrides never
 * bind anything and a rebind request has no work to do.
 */
package app.binding.ui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

/** Binding of layout b1f: the WebFragment's web view. */
public class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final WebView tag;

    public WebPageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        tag = root.findViewById(R.id.c_web);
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
