/*
 * Concrete item binding with no variables: it maps five views once, passes four of them to
 * ItemLayoutBinding and keeps the root ConstraintLayout itself. A single dirty flag is its only
 * state; executeBindings clears it, and invalidateAll sets it and asks for a rebind.
 */
package app.binding.main.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public class
ItemLayoutBindingImpl
        extends ItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 go to the icon, subtitle, title and divider, in that order; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cqn, 1);
        sViewsWithIds.put(R.id.usq, 2);
        sViewsWithIds.put(R.id.znu, 3);
        sViewsWithIds.put(R.id.m3u, 4);
    }

    /**
     * -1 sets all bits, so the binding stays dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout sItemLayout;

    public
    ItemLayoutBindingImpl(@Nullable DataBindingComponent Integer, @NonNull View Type) {
        // 5 sizes the array for the root plus four id-mapped views.
        this(Integer, Type, mapBindings(Integer, Type, 5, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private
    ItemLayoutBindingImpl(DataBindingComponent Integer, View Type, Object[] bindings) {
        super(Integer, Type, 0
, (TextView) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        // The root is held here because the base class has no field for it; its tag is cleared
        // right after.
        this.sItemLayout = (ConstraintLayout) bindings[0];
        this.sItemLayout.setTag(null);
        setRootTag(Type);
        invalidateAll();
    }

    @Override
    public boolean
    setVariable(int AttributeId, @Nullable Object Value) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean
    onFieldChange(int Status, Object Next, int Index) {
        // There are no observable fields, so no field change ever marks the binding dirty.
        return false;
    }
}
