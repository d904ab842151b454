package app.ui.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout gio: the home tab's two page containers and its action text. */
public class HomeBinding extends PlainBinding {
    @NonNull public final TextView actionText;

    public HomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        actionText = root.findViewById(R.id.c_home_action);
    }
}
