/*
 * Holds the bar's container, its filled and empty parts and the percentage text, each found by id
 * once when the binding is built. It only exposes the views and sets no sizes or text, so sizing
 * the two parts and writing the label are left to its user.
 */
package app.binding.xlr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout xea: a bar split into a filled and an empty part, with the percentage. */
public class PercentBarBinding extends PlainBinding {
    @NonNull public final LinearLayout barContainer;
    @NonNull public final View filledBar;
    @NonNull public final View emptyBar;
    @NonNull public final TextView percentText;

    public PercentBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        barContainer = root.findViewById(R.id.c_bar);
        filledBar = root.findViewById(R.id.c_bar_filled);
        emptyBar = root.findViewById(R.id.c_bar_empty);
        percentText = root.findViewById(R.id.c_bar_percent);
    }
}
