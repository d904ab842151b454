/*
 * Exposes the layout's single frame, found once by id, into which a child page is placed. The
 * binding has no variables or observed fields, so setVariable turns every variable down,
 * executeBindings does nothing and hasPendingBindings is always false.
 */
package app.binding.main.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

/** Binding of layout ml7: a frame that holds one child page. */
public class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        frameLayout = root.findViewById(R.id.a2_frame);
        // Tags the root so the binding can be retrieved from that view.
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
