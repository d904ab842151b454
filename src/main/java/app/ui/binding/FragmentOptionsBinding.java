/*
 * Inflates screens_options, finds its list and the mode row's title and subtitle, and shows the
 * current OptionItem in those texts.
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

/** Binding of layout screens_options: the options list under the mode row. */
public class FragmentOptionsBinding extends PlainBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /**
     * Null until setItem is called.
     */
    @Nullable
    private OptionItem item;

    private FragmentOptionsBinding(View root) {
        super(null, root);
        recyclerView = root.findViewById(R.id.screens_options_list);
        title = root.findViewById(R.id.screens_option_title);
        subtitle = root.findViewById(R.id.screens_option_subtitle);
    }

    @NonNull
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FragmentOptionsBinding(inflater.inflate(R.layout.screens_options, root, attachToRoot));
    }

    @Nullable
    public OptionItem getItem() {
        return item;
    }

    /**
     * Stores the item and asks for a rebind, so the texts change in executeBindings and not
     * immediately.
     */
    public void setItem(@Nullable OptionItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A null item sets both texts to the empty string.
        title.setText(item == null ? "" : item.getTitle());
        subtitle.setText(item == null ? "" : item.getSubtitle());
    }
}
