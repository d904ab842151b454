/*
 * Concrete binding for layout jmc, with the same lifecycle as CardBindingImpl. Its views are
 * mapped once into a four-slot array and the root ConstraintLayout is kept. The dirty flag only
 * tracks whether a rebind is pending, because nothing is bound.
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

public class TitleBindingImpl extends TitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: the root at index 0 and the three ids in viewIdIndex at indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdIndex));
    }

    public TitleBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Indices follow viewIdIndex, so view xbs becomes avatar, c7i becomes title and tdt
        // becomes subtitle.
        super(_bindingComponent, root, 0
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, then this binding is attached to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdIndex.put(R.id.xbs, 1);
        viewIdIndex.put(R.id.c7i, 2);
        viewIdIndex.put(R.id.tdt, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds -1 before the constructor's invalidateAll, then 1 until executeBindings sets
            // it to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes are never reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }
}
