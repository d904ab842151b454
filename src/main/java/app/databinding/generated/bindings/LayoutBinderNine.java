package app.databinding.generated.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout adi, which only its mapper names: no views of its own. */
public class LayoutBinderNine extends PlainBinding {
    public LayoutBinderNine(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
