/*
 * Binds the simple_row layout by finding its frame and media container by id. It sets no values,
 * leaving the views for callers to fill, and UiBinderMapper creates it for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout simple_row: an ad row's frame around its media container. */
public class SimpleRowBinding extends PlainBinding {
    @NonNull public final ViewGroup frame;
    @NonNull public final ViewGroup container;

    public SimpleRowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        frame = root.findViewById(R.id.frame);
        container = root.findViewById(R.id.container);
    }
}
