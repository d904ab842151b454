/*
 * Holds the grid's RecyclerView, looked up by id once on top of what PlainBinding sets up; the
 * binding sets no adapter or layout manager.
 */
package app.binding.xlr;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout h60: a grid of stats rows. */
public class ItemGridBinding extends PlainBinding {
    @NonNull public final RecyclerView recyclerView;

    public ItemGridBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.c_grid_list);
    }
}
