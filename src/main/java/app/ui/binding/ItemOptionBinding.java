/*
 * Inflates one option row and keeps the OptionItem it shows. setItem stores the item and requests
 * a rebind, after which executeBindings writes its title and subtitle into the text views, using
 * empty text when the item is null. The icon and toggle views are only exposed for callers, and no
 * binding here touches them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shjdha.android.R;

import app.databinding.layouts.PlainBinding;

import app.options.fragment.OptionsFragment.OptionItem;

/** Binding of layout screens_option_item: an option row (title, subtitle, state icon and toggle). */
public class ItemOptionBinding extends PlainBinding {
    @NonNull
    public final View icon;
    @NonNull
    public final View toggle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Nullable
    private OptionItem item;

    /**
     * Each view is looked up by id once, when the row is inflated.
     */
    private ItemOptionBinding(View root) {
        super(null, root);
        icon = root.findViewById(R.id.screens_option_icon);
        toggle = root.findViewById(R.id.screens_option_toggle);
        title = root.findViewById(R.id.screens_option_title);
        subtitle = root.findViewById(R.id.screens_option_subtitle);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemOptionBinding(inflater.inflate(R.layout.screens_option_item, root, attachToRoot));
    }

    @Nullable
    public OptionItem getItem() {
        return item;
    }

    public void setItem(@Nullable OptionItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        title.setText(item == null ? "" : item.getTitle());
        subtitle.setText(item == null ? "" : item.getSubtitle());
    }
}
