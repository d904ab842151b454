package app.databinding.cache.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout q6n, which only its mapper names: no views of its own. */
public class FooterBinding extends PlainBinding {
    public FooterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
