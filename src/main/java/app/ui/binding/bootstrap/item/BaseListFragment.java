package app.ui.binding.bootstrap.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout rki, which only its mapper names: no views of its own. */
public class BaseListFragment extends PlainBinding {
    public BaseListFragment(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
