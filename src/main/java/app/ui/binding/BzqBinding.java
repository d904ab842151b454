package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout bzq, which only its mapper names: no views of its own. */
public class BzqBinding extends PlainBinding {
    public BzqBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
