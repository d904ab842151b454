/*
 * Concrete recycler binding with no bound variables. It finds nine views of the layout by id,
 * passes eight of them to the base class, and keeps the outer root here. One dirty flag tracks
 * whether a rebind is still pending.
 */
package app.ui.binding.items;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.shjdha.android.R;

public class RecyclerBindingImpl extends AbstractRecyclerBinding {

    
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 8 hold the inset wrapper, the inner constraint layout, the background, icon and
     * cover images, the title, the underline and the list; slot 0 is the outer root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.pli, 1);
        viewIdMap.put(R.id.h71, 2);
        viewIdMap.put(R.id.zxl, 3);
        viewIdMap.put(R.id.wde, 4);
        viewIdMap.put(R.id.vqr, 5);
        viewIdMap.put(R.id.ody, 6);
        viewIdMap.put(R.id.t78, 7);
        viewIdMap.put(R.id.y18, 8);
    }
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to one.
     */
    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests nine slots: the root plus the eight ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the cover comes from
        // slot 5 and the icon from slot 4; reordering the map means fixing these indices.
        super(bindingComponent, root, 0
            , (com.zenrevo.util.view.AutoStateInsetView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the outer root, a separate view from the constraint layout in slot 2 that goes
        // to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, leaving hasPendingBindings true until executeBindings runs.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, as no expressions are bound to these views.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }
}
