/*
 * Declares the binding for layout R.layout.dht, holding its ImageView and TextView as final fields
 * and offering static inflate and bind entry points. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which does the actual work
 * against R.layout.dht.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Views arrive from a subclass after the view tree has been mapped. This class only stores them.
   */
  public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, and the layout id fixed here decides which binding
    // the mapper builds.
    return ViewDataBinding.<ImageTextItemBinding>inflateInternal(inflater,R.layout.dht, root, attachToRoot, component);
  }

  @Deprecated
  public static ImageTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the binding built for R.layout.dht is an
    // ImageTextItemBinding.
    return (ImageTextItemBinding)bind(component, view, R.layout.dht);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ImageTextItemBinding>inflateInternal(inflater,R.layout.dht, null, false, component);
  }

  public static ImageTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
