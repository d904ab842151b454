/*
 * Exposes the image view and frame container of the h_6 layout to callers, and leaves the concrete
 * binding to a subclass. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the matching deprecated overload. That overload hands the
 * layout id to ViewDataBinding and casts the binding it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class ImageFrameBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout container;

    /**
     * The subclass passes in the views it found; localFieldCount goes to ViewDataBinding, which
     * tracks that many observed fields.
     */
    public ImageFrameBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to viewGroup; with false, viewGroup
        // only supplies layout parameters.
        return (ImageFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h_6, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given, so the root's layout attributes are not resolved against one and the
        // view is left unattached.
        return (ImageFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h_6, null, false, component);
    }

    public static ImageFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that was already inflated from h_6, without inflating
        // anything new.
        return (ImageFrameBinding) ViewDataBinding.bind(component, view, R.layout.h_6);
    }
}
