package app.ui.screens.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout v05 as the screens module's mapper (ListAll) makes it; no screen reads views of it. */
public class TabBinding extends PlainBinding {
    public TabBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
