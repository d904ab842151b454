package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout obl: the news screen's page container (ahd) and its spinner. */
public class ContentBinding extends PlainBinding {
    @NonNull public final ProgressBar progressBar;

    public ContentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
