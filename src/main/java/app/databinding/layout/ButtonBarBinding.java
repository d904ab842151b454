/*
 * Abstract base for the binding of layout qvo. It holds that layout's two buttons, divider and two
 * text views as non-null final fields, and offers static inflate and bind factories. Each overload
 * that takes no component fills in DataBindingUtil's default component and hands off to the
 * overload that takes one. That overload asks ViewDataBinding to inflate or bind R.layout.qvo and
 * casts the result. The concrete subclass supplies the views through the constructor.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class ButtonBarBinding extends  androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.Button leftButton;
  @androidx.annotation.NonNull
  public final android.widget.Button rightButton;
  @androidx.annotation.NonNull
  public final android.view.View divider;
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;
  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;

  /**
   * Stores the views the subclass found in the layout. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields, and ButtonBarBindingImpl passes 0.
   */
  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, View divider, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through: with attachToRoot false the view is not added
    // to root, but root still supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the app's mapper returning ButtonBarBindingImpl, a subclass of this type,
    // for R.layout.qvo.
    return (ButtonBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qvo, root, attachToRoot, component);
  }

  @Deprecated
  public static ButtonBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one; the view must carry the tag the
    // mapper checks.
    return (ButtonBarBinding) ViewDataBinding.bind(component, view, R.layout.qvo);
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
    // itself.
    return (ButtonBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qvo, null, false, component);
  }

  public static ButtonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
