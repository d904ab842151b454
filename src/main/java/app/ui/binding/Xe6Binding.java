/*
 * Binds a layout with content and overlay frames under a progress bar, handing the three views to
 * the ProgressFrameBinding base. With no variables or observed fields, each binding hook here does
 * nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shjdha.android.R;

/** Binding of layout xe6: content and overlay frames under a progress bar. */
public class Xe6Binding extends ProgressFrameBinding {
    public Xe6Binding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observed fields. The root tag lets the runtime map the view back to this binding.
        super(component, root, 0, root.findViewById(R.id.contentFrame), root.findViewById(R.id.overlayFrame), root.findViewById(R.id.progressBar));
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
