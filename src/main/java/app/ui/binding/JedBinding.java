package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout jed, which only its mapper names: no views of its own. */
public class JedBinding extends PlainBinding {
    public JedBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
