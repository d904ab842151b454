/*
 * Binds five views of an inflated list screen by id: an empty panel wrapped in Empty, an image
 * view, a pull-to-refresh layout, a RecyclerView and a text view. All are found once in the
 * constructor, and the fields never change.
 */
package app.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout gwi: the search result list with its title bar, pull-to-refresh and empty view. */
public class FragmentListBinding extends PlainBinding {
    @NonNull public final Empty listAll;
    @NonNull public final ImageView lazyInstance;
    @NonNull public final XSwipeRefreshLayout resolveEntry;
    @NonNull public final RecyclerView findBestEntry;
    @NonNull public final TextView subtitleView;

    public FragmentListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // Reach the panel's view through listAll.receiver, because the field holds the wrapper,
        // not the view.
        listAll = new Empty(root.findViewById(R.id.list_all));
        lazyInstance = root.findViewById(R.id.lazy_instance);
        resolveEntry = root.findViewById(R.id.resolve_entry);
        findBestEntry = root.findViewById(R.id.find_best_entry);
        subtitleView = root.findViewById(R.id.subtitle_view);
    }

    /** The empty/error panel; a tap on it loads again. */
    public static final class Empty {
        @NonNull public final View receiver;

        /**
         * Package-private, so only this binding creates one.
         */
        Empty(View receiver) {
            this.receiver = receiver;
        }
    }
}
