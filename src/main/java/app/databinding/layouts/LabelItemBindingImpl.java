/*
 * Binds a label row whose root view is itself the TextView, with no variables and no bindings to
 * run.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.main.simple.layout.text.TextItemBinding;

/** The binding of layout xlr (a label row that is one TextView). */
public class LabelItemBindingImpl extends TextItemBinding {
    public LabelItemBindingImpl(@Nullable DataBindingComponent component, View root) {
        // Casting the root means the layout's root view must be a TextView, or construction throws
        // ClassCastException.
        super(component, root, 0, (TextView) root);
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
        // Returning false tells callers that no variable is accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false, though invalidateAll still requests a rebind that has nothing to
        // execute.
        return false;
    }
}
