/*
 * Concrete binding for R.layout.dkc with no bound variables. The constructor maps the view tree
 * into four slots, casts three of them into the inherited fields and marks all bindings pending.
 * The flags field, guarded by synchronized blocks, is the only state. invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is non-zero.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.shjdha.android.R;

public class TabLayoutFragmentBindingImpl extends TabLayoutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Ids mui, mkf and ego fill slots 1, 2 and 3. The private constructor reads slot 3 as the
        // TabLayout, 2 as the FrameLayout and 1 as the ViewPager2, so reordering these puts views
        // in the wrong fields or fails a cast.
        viewIdsMap.put(R.id.mui, 1);
        viewIdsMap.put(R.id.mkf, 2);
        viewIdsMap.put(R.id.ego, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags of pending bindings
    private long flags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            flags = 0;
        }

    }

    public TabLayoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , includes, viewIdsMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            flags = 1L;
        }
        requestRebind();
    }

    private TabLayoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (ViewPager2) bindings[1]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            // Clears the tag on the root layout, then setRootTag records this binding on root.
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with all bindings pending, so flags goes from -1 to 1 and a rebind is requested.
        invalidateAll();
    }

}
