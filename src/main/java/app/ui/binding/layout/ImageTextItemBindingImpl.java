/*
 * Concrete binding for R.layout.dht with no bound variables. The constructor maps the view tree
 * into a three-slot array, casts the slots into the typed fields and marks everything pending. The
 * flags field is the only mutable state and is guarded by synchronized blocks. invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is non-zero.
 */
package app.ui.binding.layout;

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

public class ImageTextItemBindingImpl extends ImageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Slot 0 is the root, and these ids fill slots 1 and 2. The private constructor casts
        // those slots to ImageView and TextView, so the numbers and the casts must change
        // together.
        viewIdsMap.put(R.id.cqn, 1);
        viewIdsMap.put(R.id.usq, 2);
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

    public ImageTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , includes, viewIdsMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            // Clears the tag on the root layout, then setRootTag records this binding on root.
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with all bindings pending, so flags goes from -1 to 1 and a rebind is requested.
        invalidateAll();
    }

}
