/*
 * Declares the binding for layout R.layout.dkc, holding its TabLayout, FrameLayout and ViewPager2
 * as final fields with static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins inflate or bind
 * against R.layout.dkc through ViewDataBinding, so the layout id used there decides which binding
 * the mapper returns.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.shjdha.android.R;

public abstract class TabLayoutFragmentBinding extends ViewDataBinding {
  
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Fields are assigned in argument order. TabLayoutFragmentBindingImpl supplies them from mapped
   * slots 3, 2 and 1 respectively.
   */
  public TabLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout container,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.container = container;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged together with the fixed layout id.
    return ViewDataBinding.<TabLayoutFragmentBinding>inflateInternal(inflater,R.layout.dkc, root, attachToRoot, component);
  }

  @Deprecated
  public static TabLayoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes the binding built for R.layout.dkc is a
    // TabLayoutFragmentBinding.
    return (TabLayoutFragmentBinding)bind(component, view, R.layout.dkc);
  }

  @NonNull
  public static TabLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<TabLayoutFragmentBinding>inflateInternal(inflater,R.layout.dkc, null, false, component);
  }

  public static TabLayoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
