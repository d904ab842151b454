/*
 * Binds a layout holding an image inside a container, passing both views to the ImageFrameBinding
 * base. It has no variables or observed fields, so its binding hooks do nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shjdha.android.R;

/** Binding of layout h_6: the image in its frame. */
public class HBinding extends ImageFrameBinding {
    public HBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 means no observed local fields. Tagging the root lets the data-binding runtime
        // find this binding again from the view.
        super(component, root, 0, root.findViewById(R.id.image), root.findViewById(R.id.container));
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
