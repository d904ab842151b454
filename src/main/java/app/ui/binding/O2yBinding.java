package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout o2y, which only its mapper names: no views of its own. */
public class O2yBinding extends PlainBinding {
    public O2yBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
