/*
 * Concrete card binding with no bound variables. It locates the layout's views by id, stores
 * itself on the root view, and tracks one dirty flag so that each rebind pass just clears that
 * flag.
 */
package app.ui.binding.items;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.shjdha.android.R;

public class CardBindingImpl extends AbstractCardBinding {

    
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the three
     * children land in slots 1 to 3: subtitle, title and icon, per the constructor casts.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.b_m, 1);
        viewIdMap.put(R.id.swt, 2);
        viewIdMap.put(R.id.x4x, 3);
    }
    
    @NonNull
    public final CardView cardRoot;
    
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces this with a
     * single bit.
     */
    public long dirtyFlags = -1L;

    public CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a four-slot array, one slot for the root plus three for the mapped
        // views; the next constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then stores this binding
        // on the root view.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag to
            // zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag and nothing more, since there are no expressions to write into the
            // views.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
