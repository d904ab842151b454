/*
 * Abstract binding for R.layout.gzj with no views or variables of its own. inflate forwards to
 * inflateWithComponent with DataBindingUtil's default component. inflateInternal then returns
 * whichever subclass the mapper builds for that layout; BindingMapper builds MainLinearBinding
 * when the root tag matches.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static MainLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type assumes the mapper returns a MainLayoutBinding subclass for gzj.
    return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.gzj, root, attachToRoot, component);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return MainLayoutBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
