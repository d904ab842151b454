package app.binding.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.layouts.PlainBinding;

/** Binding of layout ot1: the empty frame a container screen puts its fragment over. */
public class ContainerBinding extends PlainBinding {
    public ContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
