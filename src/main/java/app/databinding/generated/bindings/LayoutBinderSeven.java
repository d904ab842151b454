package app.databinding.generated.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout f97, which only its mapper names: no views of its own. */
public class LayoutBinderSeven extends PlainBinding {
    public LayoutBinderSeven(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
