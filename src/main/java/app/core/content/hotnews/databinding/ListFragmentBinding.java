package app.core.content.hotnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout cka: a channel's article list with pull-to-refresh and an empty view. */
public class ListFragmentBinding extends PlainBinding {
    @NonNull public final Empty emptyLayout;
    @NonNull public final XSwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView recyclerView;

    public ListFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        emptyLayout = new Empty(root.findViewById(R.id.empty_view));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /** The empty/error panel; a tap on it loads again. */
    public static final class Empty {
        @NonNull public final View emptyView;

        public Empty(View emptyView) {
            this.emptyView = emptyView;
        }
    }
}
