/*
 * Holds the title, author and image views of an inflated card layout, each looked up once by id
 * when the binding is built.
 */
package app.feature.card.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout card_item: a news card with title, author and one image. */
public class CardItemBinding extends PlainBinding {
    @NonNull public final TextView title;
    @NonNull public final TextView author;
    @NonNull public final ImageView image;

    /**
     * The root must contain all three ids; the fields never change after this.
     */
    public CardItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        author = root.findViewById(R.id.author);
        image = root.findViewById(R.id.image);
    }
}
