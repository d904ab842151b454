/*
 * Abstract data-binding class for the R.layout.jby layout, holding the three text views a concrete
 * binding passes in. Its static methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the registered mapper picks the concrete subclass. In this
 * code that subclass is DetailConstraintBinding. inflate is the usual entry point and forwards to
 * inflateWithComponent with DataBindingUtil's default component.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.shjdha.android.R;

public abstract class DetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView tabView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Parameter order differs from field order: subtitleView comes before tabView and titleView, so
   * callers must pass views in this declared sequence.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoStateInsetView appbarInset, ImageView imageView, TextView subtitleView, TextView tabView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView = tabView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Deprecated
  @NonNull
  public static DetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.jby under root, attaching only when attachToRoot is true, and returns
    // whatever binding the mapper builds for it; the result type assumes that binding is a
    // DetailBinding subclass.
    return ViewDataBinding.<DetailBinding>inflateInternal(inflater, R.layout.jby, root, attachToRoot, component);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DetailBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
