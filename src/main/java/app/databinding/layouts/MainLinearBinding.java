/*
 * Concrete binding for R.layout.gzj, whose root is a LinearLayoutCompat, with no child views,
 * variables or observed fields. The constructor maps a single slot holding the root, tags the root
 * with this binding and marks it dirty. The dirty flag shared by invalidateAll, hasPendingBindings
 * and executeBindings is its only state.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainLinearBinding extends MainLayoutBinding {
    public static final IncludedLayouts includedLayouts = null;
    /**
     * With a null id map, no child views are collected, so mapBindings fills only the root slot of
     * the one-slot array.
     */
    public static final SparseIntArray viewIdMap = null;
    @NonNull public final LinearLayoutCompat rootLayout;
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll sets it to 1; any nonzero
     * value means dirty.
     */
    public long dirtyFlags = -1L;
    public MainLinearBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includedLayouts, viewIdMap));
    }
    public MainLinearBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        rootLayout = (LinearLayoutCompat) bindings[0];
        // The root's tag is cleared after mapping and replaced by setRootTag with a link back to
        // this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 1; }
        // requestRebind schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
