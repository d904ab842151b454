/*
 * Exposes two frame layouts and a progress bar from the xe6 layout, and leaves the concrete
 * binding to a subclass. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. The deprecated overloads that take a component pass the xe6
 * layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class ProgressFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A subclass supplies the three views it located; localFieldCount tells ViewDataBinding how
     * many observed fields to track.
     */
    public ProgressFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, FrameLayout overlayFrame, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // viewGroup gives layout parameters for the root, and the root is also added to it only
        // when attachToRoot is true.
        return (ProgressFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.xe6, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ProgressFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so layout attributes on the root view
        // are not applied.
        return (ProgressFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.xe6, null, false, component);
    }

    public static ProgressFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from xe6 in its binding.
        return (ProgressFrameBinding) ViewDataBinding.bind(component, view, R.layout.xe6);
    }
}
