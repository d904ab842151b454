/*
 * Abstract base for the binding of layout u4b, exposing its image and title views as non-null
 * final fields. Static inflate and bind factories without a component fill in DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads call
 * ViewDataBinding to inflate or bind R.layout.u4b and cast the result to this type.
 */
package app.databinding.layout;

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

public abstract class ImageCardBinding extends  androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView image;
  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  /**
   * Keeps the two views located by the subclass; ImageCardBindingImpl passes 0 observed fields.
   */
  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root, but root still provides its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the app's mapper returning ImageCardBindingImpl for R.layout.u4b.
    return (ImageCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u4b, root, attachToRoot, component);
  }

  @Deprecated
  public static ImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view carrying the tag the mapper expects, without inflating.
    return (ImageCardBinding) ViewDataBinding.bind(component, view, R.layout.u4b);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places getRoot() itself.
    return (ImageCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u4b, null, false, component);
  }

  public static ImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
