/*
 * Concrete home binding with no variables: it maps the layout's views once, hands them to
 * HomeLayoutBinding, and tracks only a dirty flag. Binding work consists of clearing that flag, so
 * hasPendingBindings is true only between an invalidation and the next executeBindings.
 */
package app.binding.main.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shjdha.android.R;

public class
HomeLayoutBindingImpl
        extends HomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // View ids take slots 1 and 2 of the mapped array: j90 is the pager and umb the
        // navigation; slot 0 is the root.
        sViewsWithIds.put(R.id.j90, 1);
        sViewsWithIds.put(R.id.umb, 2);
    }

    /**
     * -1 sets every bit, so a new binding starts dirty.
     */
    private long mDirtyFlags = -1L;

    public
    HomeLayoutBindingImpl(@Nullable DataBindingComponent Integer, @NonNull View Type) {
        // 3 is the array size: the root plus the two id-mapped views.
        this(Integer, Type, mapBindings(Integer, Type, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void
    executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requests a rebind that runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private
    HomeLayoutBindingImpl(DataBindingComponent Integer, View Type, Object[] bindings) {
        super(Integer, Type, 0
, (BottomNavigationView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ViewPager) bindings[1]
                );
        // Clears the root's tag once the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(Type);
        invalidateAll();
    }

    @Override
    public boolean
    setVariable(int AttributeId, @Nullable Object Value) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean
    onFieldChange(int Status, Object Next, int Index) {
        return false;
    }
}
