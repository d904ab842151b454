package app.ui.screens.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout b3m as the screens module's mapper (ListAll) makes it; no screen reads views of it. */
public class FragmentBinding extends PlainBinding {
    public FragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
