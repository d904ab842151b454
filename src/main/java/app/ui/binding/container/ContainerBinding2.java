/*
 * Binding for layout R.layout.ift that exposes two FrameLayout children and offers static ways to
 * inflate or bind it. The default variants pass DataBindingUtil.getDefaultComponent() to the
 * variants that take a component, and those hand off to ViewDataBinding with R.layout.ift.
 */
package app.ui.binding.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class ContainerBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameSecond;

    public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameFirst, FrameLayout frameSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
    }

    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContainerBinding2 inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the mapper registered for R.layout.ift returns a
        // ContainerBinding2 subclass; otherwise it throws ClassCastException.
        return (ContainerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.ift, root, attachToRoot, component);
    }

    @Deprecated
    public static ContainerBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the same cast rule
        // applies.
        return (ContainerBinding2) ViewDataBinding.bind(component, view, R.layout.ift);
    }

    @NonNull
    public static ContainerBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContainerBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view is not attached to any parent and
        // gets no layout params from one.
        return (ContainerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.ift, null, false, component);
    }

    public static ContainerBinding2 bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
