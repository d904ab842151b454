/*
 * Looks up a row's title, author, image container and three image views by id once in the
 * constructor and keeps them as final fields. Filling a row then needs no further searches of the
 * view tree.
 */
package app.ui.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout three_image_card: a news row with three images. */
public class ThreeImageCardBinding extends PlainBinding {
    @NonNull public final TextView titleView;
    @NonNull public final TextView authorView;
    @NonNull public final LinearLayout imageContainer;
    /**
     * The three images are separate fields, so code filling the row sets each one on its own.
     */
    @NonNull public final ImageView firstImage;
    @NonNull public final ImageView secondImage;
    @NonNull public final ImageView thirdImage;

    public ThreeImageCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        titleView = root.findViewById(R.id.title_view);
        authorView = root.findViewById(R.id.author_view);
        imageContainer = root.findViewById(R.id.image_container);
        firstImage = root.findViewById(R.id.first_image);
        secondImage = root.findViewById(R.id.second_image);
        thirdImage = root.findViewById(R.id.third_image);
    }
}
