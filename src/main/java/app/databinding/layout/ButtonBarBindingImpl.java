/*
 * Concrete binding for layout qvo that finds its views once and has no variables or expressions to
 * evaluate. The public constructor lets ViewDataBinding.mapBindings walk the root into a six-slot
 * array, and the private one casts those slots into the base-class fields. A dirty-flag long
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public class ButtonBarBindingImpl extends ButtonBarBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
    // these 5 ids plus the root give the 6 passed to mapBindings.
    sViewsWithIds.put(R.id.gh0, 1);
    sViewsWithIds.put(R.id.j1u, 2);
    sViewsWithIds.put(R.id.iln, 3);
    sViewsWithIds.put(R.id.m0x, 4);
    sViewsWithIds.put(R.id.k_u, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll call; 0 means nothing is
   * pending.
   */
  private long mDirtyFlags = -1L;

  public ButtonBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in reverse order of the fields: slot 5 (id k_u) becomes leftButton and slot 1
    // (id gh0) becomes messageText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The mapper checked this tag before construction; clearing it and calling setRootTag leaves
    // the root tagged with this binding so later bind calls can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used because the layout has no variables; requestRebind then schedules
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so running the bindings only marks them clean, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
