/*
 * Base class of bindings with no variables. It observes zero fields and only tracks whether a
 * rebind is pending: requestRebind sets the flag, and it clears once executePendingBindings has
 * run.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A binding that only holds the views of its layout: no variables, nothing to execute. */
public abstract class PlainBinding extends ViewDataBinding {
    private boolean pending;

    protected PlainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Tagging the root lets data binding find this binding again from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected void requestRebind() {
        pending = true;
        super.requestRebind();
    }

    @Override
    public void executePendingBindings() {
        super.executePendingBindings();
        // The flag is cleared after super returns, so hasPendingBindings stays true while that
        // pass runs.
        pending = false;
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
        // Going through requestRebind means invalidation also marks a rebind as pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }
}
