/*
 * Concrete binding for the R.layout.jby layout, whose root is a ConstraintLayout. The constructor
 * maps the inflated view tree into six slots, hands the slotted views to DetailBinding, then marks
 * everything dirty. The layout has no variables or observed fields, so executeBindings only clears
 * the dirty flag, and that flag is the only state the methods share.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.shjdha.android.R;

public class DetailConstraintBinding extends DetailBinding {
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 holds the root, so these
     * start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.che, 1);
        viewIdMap.put(R.id.k20, 2);
        viewIdMap.put(R.id.vg_, 3);
        viewIdMap.put(R.id.d1f, 4);
        viewIdMap.put(R.id.z7f, 5);
    }
    public DetailConstraintBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots: the root at index 0 plus the five ids registered in viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }
    public DetailConstraintBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2, 5 and 4 become subtitleView, tabView and titleView in the parent's parameter
        // order; the local field count is 0 because nothing is observed.
        super(component, view, 0, (AutoStateInsetView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag links the view back to this
        // binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only resets the flag, under the same lock used
            // by invalidateAll and hasPendingBindings.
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
        // Sets the dirty bit before requestRebind schedules a pass, so hasPendingBindings reports
        // true until executeBindings runs.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
