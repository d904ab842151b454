/*
 * Gives a layout a binding type with no view fields, passing the component and root straight on to
 * PlainBinding.
 */
package app.ui.permission.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.layouts.PlainBinding;

/** Binding of layout fragment_write_settings (no views bound). */
public class WriteSettingsBinding extends PlainBinding {
    public WriteSettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
