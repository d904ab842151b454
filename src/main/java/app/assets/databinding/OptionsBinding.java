/*
 * Wraps the screens_asset_options layout. The private constructor finds the switch and the list
 * once, and the static inflate inflates the layout and wraps its root. Both views are public final
 * fields for the caller to wire.
 */
package app.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout screens_asset_options: a switch over a list. */
public class OptionsBinding extends PlainBinding {
    @NonNull
    public final CompoundButton switchView;
    @NonNull
    public final RecyclerView recyclerView;

    private OptionsBinding(View root) {
        super(null, root);
        switchView = root.findViewById(R.id.screens_switch);
        // The list has the same screens_list id that AssetListBinding uses for its list.
        recyclerView = root.findViewById(R.id.screens_list);
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new OptionsBinding(inflater.inflate(R.layout.screens_asset_options, root, attachToRoot));
    }
}
