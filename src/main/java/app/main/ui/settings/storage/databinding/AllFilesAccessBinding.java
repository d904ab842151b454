/*
 * Finds the four views of a screen once, in the constructor: two frame containers, a summary text,
 * and a text view used as the primary button. It then exposes them as fields.
 */
package app.main.ui.settings.storage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout bbe: two fragment containers, a summary line and the primary button. */
public class AllFilesAccessBinding extends PlainBinding {
    @NonNull public final FrameLayout fragmentContainer;
    @NonNull public final FrameLayout secondaryContainer;
    @NonNull public final TextView summaryText;
    @NonNull public final TextView primaryButton;

    public AllFilesAccessBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The superclass takes the root first; each lookup afterwards searches the whole root by
        // id.
        super(component, root);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        secondaryContainer = root.findViewById(R.id.secondaryContainer);
        summaryText = root.findViewById(R.id.summaryText);
        primaryButton = root.findViewById(R.id.primaryButton);
    }
}
