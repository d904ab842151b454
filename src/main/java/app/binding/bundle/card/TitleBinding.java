/*
 * Abstract base binding for layout jmc that keeps an avatar ImageView and two TextViews as fields
 * and offers inflate helpers that return the concrete binding.
 */
package app.binding.bundle.card;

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

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static TitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates with the default DataBindingComponent, which is null unless one has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // The cast relies on the mapper registered for R.layout.jmc returning a TitleBinding, as
        // BundleMapper does with TitleBindingImpl.
        return (TitleBinding) inflateInternal(inflater, R.layout.jmc, root, attachToRoot, component);
    }
}
