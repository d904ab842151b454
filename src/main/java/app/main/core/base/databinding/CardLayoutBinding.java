/*
 * Binds a layout with two frames. It finds both views by id, hands them to ContainerBinding2
 * together with zero observed fields, and declares no variables of its own.
 */
package app.main.core.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shjdha.android.R;

import app.ui.binding.container.ContainerBinding2;

/** Binding of layout ift: a top frame over the main frame. */
public class CardLayoutBinding extends ContainerBinding2 {
    public CardLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The two looked-up views are passed in order to the superclass, which holds them from
        // then on.
        super(component, root, 0, root.findViewById(R.id.q9p), root.findViewById(R.id.ies));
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
        // No variable is accepted, so every set call is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind, which has nothing to apply because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
