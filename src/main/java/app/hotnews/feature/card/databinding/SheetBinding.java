/*
 * Binds eight views of an inflated card layout by id: four text views, three image views and one
 * plain View. Each is looked up once in the constructor and fixed after that.
 */
package app.hotnews.feature.card.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout gru: an app card: title, image, brand, logo, action button and close. */
public class SheetBinding extends PlainBinding {
    @NonNull public final TextView countMatches;
    @NonNull public final ImageView countEntries;
    @NonNull public final View divider;
    @NonNull public final TextView listAll;
    @NonNull public final TextView findBestEntry;
    @NonNull public final ImageView resolveEntry;
    @NonNull public final TextView lazyInstance;
    @NonNull public final ImageView collectCandidates;

    /**
     * Each field's type must match the view at its id, because findViewById's result is cast to
     * it. For example, count_entries must be an ImageView, or construction throws
     * ClassCastException.
     */
    public SheetBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        countMatches = root.findViewById(R.id.count_matches);
        countEntries = root.findViewById(R.id.count_entries);
        divider = root.findViewById(R.id.divider);
        listAll = root.findViewById(R.id.list_all);
        findBestEntry = root.findViewById(R.id.find_best_entry);
        resolveEntry = root.findViewById(R.id.resolve_entry);
        lazyInstance = root.findViewById(R.id.lazy_instance);
        collectCandidates = root.findViewById(R.id.collect_candidates);
    }
}
