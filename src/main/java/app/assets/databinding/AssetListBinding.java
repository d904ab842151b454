/*
 * Wraps the screens_list layout. The private constructor looks up the list and its title once, and
 * the static inflate is the only way to get an instance. The title view stays private, so callers
 * read and change it only through getTitle and setTitle.
 */
package app.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout screens_list: a titled list. */
public class AssetListBinding extends PlainBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView titleView;

    private AssetListBinding(View root) {
        // No data-binding component is passed, so PlainBinding gets only the root.
        super(null, root);
        recyclerView = root.findViewById(R.id.screens_list);
        titleView = root.findViewById(R.id.screens_list_title);
    }

    @NonNull
    public static AssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AssetListBinding(inflater.inflate(R.layout.screens_list, root, attachToRoot));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
