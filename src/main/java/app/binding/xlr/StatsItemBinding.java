/*
 * Holds one stats row's title, subtitle and icon views, looked up by id once when the binding is
 * built over an inflated row. Nothing is bound here; the row's text, subtitle styling and icon are
 * set by whoever fills the row.
 */
package app.binding.xlr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout s4n: a stats row: icon, title and a styled subtitle. */
public class StatsItemBinding extends PlainBinding {
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final ImageView icon;

    public StatsItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        icon = root.findViewById(R.id.icon);
    }
}
