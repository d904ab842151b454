package app.news.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout tjj: the news tab host: a spinner until the content SDK starts, then the page. */
public class ProgressBinding2 extends PlainBinding {
    @NonNull public final ProgressBar progressBar;

    public ProgressBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
