package app.ui.screens.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout rj2 as the screens module's mapper (ListAll) makes it; no screen reads views of it. */
public class ScrollBinding extends PlainBinding {
    public ScrollBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
