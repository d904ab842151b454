/*
 * Inflates the screens list layout and keeps its RecyclerView, found by id; it is built only
 * through inflate, with no binding component.
 */
package app.bootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout screens_list, used for its list only. */
public class FragmentListBinding extends PlainBinding {
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentListBinding(View root) {
        super(null, root);
        recyclerView = root.findViewById(R.id.screens_list);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true with a non-null root, LayoutInflater returns that root, so the
        // list is looked up under it.
        return new FragmentListBinding(inflater.inflate(R.layout.screens_list, root, attachToRoot));
    }
}
