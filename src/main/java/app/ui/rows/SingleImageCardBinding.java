/*
 * Looks up a row's title, cover image and author views by id once in the constructor and keeps
 * them as final fields, so the row can be filled without searching the tree again.
 */
package app.ui.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout single_image_card: a news row with one cover image. */
public class SingleImageCardBinding extends PlainBinding {
    @NonNull public final TextView titleView;
    @NonNull public final ImageView coverImage;
    @NonNull public final TextView authorView;

    /**
     * The layout inflated into root must carry all three ids, since findViewById returns null for
     * an absent one.
     */
    public SingleImageCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        titleView = root.findViewById(R.id.title_view);
        coverImage = root.findViewById(R.id.cover_image);
        authorView = root.findViewById(R.id.author_view);
    }
}
