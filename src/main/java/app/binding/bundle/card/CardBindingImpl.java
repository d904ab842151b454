/*
 * Concrete binding for layout cl7. It finds the layout's views once, passes them to CardBinding
 * and keeps the root ConstraintLayout. The layout binds no variables and observes no fields, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 * BundleMapper builds it after checking the root view's tag.
 */
package app.binding.bundle.card;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public class CardBindingImpl extends CardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Ids take slots 1 to 16, which
     * leaves slot 0 for the root view.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so a new binding counts as pending; the constructor's
     * invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public CardBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at index 0 plus the sixteen ids registered in
        // viewIdIndex.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 17, includes, viewIdIndex));
    }

    public CardBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match CardBinding's parameter order, and each index comes
        // from viewIdIndex. For example, bindings[16] is the view with id y18, passed as the
        // RecyclerView, and bindings[5] is erv, passed as the CardView.
        super(_bindingComponent, root, 0
              , (androidx.cardview.widget.CardView) bindings[5]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[1]
              , (android.view.View) bindings[7]
              , (android.view.View) bindings[6]
              , (androidx.recyclerview.widget.RecyclerView) bindings[16]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[13]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[15]
              , (android.widget.TextView) bindings[14]
              , (android.widget.TextView) bindings[9]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared once the views are found. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    static  {
        viewIdIndex.put(R.id.nxs, 1);
        viewIdIndex.put(R.id.kcx, 2);
        viewIdIndex.put(R.id.t5k, 3);
        viewIdIndex.put(R.id.mhv, 4);
        viewIdIndex.put(R.id.erv, 5);
        viewIdIndex.put(R.id.ohv, 6);
        viewIdIndex.put(R.id.e34, 7);
        viewIdIndex.put(R.id.zx4, 8);
        viewIdIndex.put(R.id.mid, 9);
        viewIdIndex.put(R.id.m3, 10);
        viewIdIndex.put(R.id.jaq, 11);
        viewIdIndex.put(R.id.qxl, 12);
        viewIdIndex.put(R.id.dm6, 13);
        viewIdIndex.put(R.id.kyq, 14);
        viewIdIndex.put(R.id.jsn, 15);
        viewIdIndex.put(R.id.y18, 16);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after leaving the lock, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables here; clearing the flags only ends the pending
            // state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variable id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }
}
