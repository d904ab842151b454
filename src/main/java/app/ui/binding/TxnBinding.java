package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;

/** Binding of layout txn, which only its mapper names: no views of its own. */
public class TxnBinding extends PlainBinding {
    public TxnBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
