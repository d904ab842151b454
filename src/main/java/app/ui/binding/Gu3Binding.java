package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout gu3, which only its mapper names: no views of its own. */
public class Gu3Binding extends PlainBinding {
    public Gu3Binding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
