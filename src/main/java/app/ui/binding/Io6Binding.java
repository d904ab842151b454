package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout io6, which only its mapper names: no views of its own. */
public class Io6Binding extends PlainBinding {
    public Io6Binding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
