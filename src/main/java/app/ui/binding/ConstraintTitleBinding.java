/*
 * Shows a NoticeItem in a constraint layout: the item's code becomes the image resource, its title
 * goes to subtitleView and its message goes to titleView. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and pushes the model's values to the views. The image, subtitleView and item
 * fields come from LayoutBindingBase, and the constructor captures four views from the layout
 * before scheduling the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.ui.BR;
import app.agreement.NoticeItem;

public class ConstraintTitleBinding extends LayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * marks a new model and 0x2 a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel that arrives during a pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCode = 0;
        String modelTitle = null;
        String modelMessage = null;
        NoticeItem model = item;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the defaults stay at resource id 0 and null texts, so the views are
            // cleared and no longer show an earlier item.
            if (model != null) {
                modelCode = model.getCode();
                modelTitle = model.getTitle();
                modelMessage = model.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setImageResource(modelCode);
            TextViewBindingAdapter.setText(this.subtitleView, modelTitle);
            TextViewBindingAdapter.setText(this.titleView, modelMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; a value that is not a NoticeItem fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.model == variableId) {
            setModel((NoticeItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NoticeItem Model) {
        this.item = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that model changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public ConstraintTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the root, with index 0 the root layout, 1 the
        // image, 2 the subtitle and 3 the title, and the private constructor casts them in that
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConstraintTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags left on the views by the layout are cleared once each view is captured.
        this.image.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass is scheduled only after every view field has
        // been assigned.
        invalidateAll();
    }


}
