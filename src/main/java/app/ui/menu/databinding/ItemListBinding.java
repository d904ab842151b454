/*
 * Binds a layout holding a list and a frame: the constructor looks each view up by id in the root
 * once and keeps it as a final field.
 */
package app.ui.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.layouts.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shjdha.android.R;

/** Binding of layout fls: the menu list and the frame under it. */
public class ItemListBinding extends PlainBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout container;

    public ItemListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // findViewById returns null for an id missing from root, so the @NonNull fields hold only
        // if the inflated layout carries both ids.
        recyclerView = root.findViewById(R.id.a2_list);
        container = root.findViewById(R.id.a2_menu_container);
    }
}
