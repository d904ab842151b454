/*
 * Holds the title, description and author text views of an inflated layout, each found once by id
 * in the constructor and fixed after that.
 */
package app.feature.card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout text_item: a text-only news card. */
public class TextItemBinding extends PlainBinding {
    @NonNull public final TextView title;
    @NonNull public final TextView desc;
    @NonNull public final TextView author;

    /**
     * Every view here is a TextView, and the root must hold all three ids.
     */
    public TextItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        desc = root.findViewById(R.id.desc);
        author = root.findViewById(R.id.author);
    }
}
