package app.databinding.cache.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout uq7, which only its mapper names: no views of its own. */
public class ToolbarBinding extends PlainBinding {
    public ToolbarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
