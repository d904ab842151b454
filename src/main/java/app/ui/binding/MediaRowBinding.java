/*
 * Binds the media_row layout, looking up by id the row's frame, icon, title and subtitle texts,
 * leading and trailing views and media container when constructed. It sets no values itself, so
 * callers fill these views directly, and UiBinderMapper creates it for layout media_row.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout media_row: an ad row's frame with its icon, texts, mark, close and media container. */
public class MediaRowBinding extends PlainBinding {
    @NonNull public final ViewGroup frame;
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final View leadingView;
    @NonNull public final View trailingView;
    @NonNull public final ViewGroup container;

    /**
     * Public, unlike the inflate-based bindings here, because the mapper builds it from an already
     * inflated root.
     */
    public MediaRowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        frame = root.findViewById(R.id.frame);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        leadingView = root.findViewById(R.id.leading_view);
        trailingView = root.findViewById(R.id.trailing_view);
        container = root.findViewById(R.id.container);
    }
}
