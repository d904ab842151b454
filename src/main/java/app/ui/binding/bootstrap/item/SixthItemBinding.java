package app.ui.binding.bootstrap.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout q1j, which only its mapper names: no views of its own. */
public class SixthItemBinding extends PlainBinding {
    public SixthItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
