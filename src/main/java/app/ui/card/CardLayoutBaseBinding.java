/*
 * Abstract data-binding base for one card layout that exposes its title view, subtitle view and
 * container as final fields. Every static inflate and bind overload resolves to the same layout
 * resource. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package app.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class CardLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayoutCompat container;

  public CardLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, LinearLayoutCompat container) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  @NonNull
  public static CardLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding that the registered mappers create for that layout id.
    return ViewDataBinding.<CardLayoutBaseBinding>inflateInternal(inflater, R.layout.v2o, root, attachToRoot, component);
  }

  @Deprecated
  public static CardLayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that already exists, checking it against the same layout id that
    // the inflate overloads use.
    return (CardLayoutBaseBinding)bind(component, view, R.layout.v2o);
  }

  @NonNull
  public static CardLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached, and no parent layout params are applied.
    return ViewDataBinding.<CardLayoutBaseBinding>inflateInternal(inflater, R.layout.v2o, null, false, component);
  }

  public static CardLayoutBaseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
