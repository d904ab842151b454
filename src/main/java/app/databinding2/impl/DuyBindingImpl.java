package app.databinding2.impl;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout duy, which only its mapper names: no views of its own. */
public class DuyBindingImpl extends PlainBinding {
    public DuyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
