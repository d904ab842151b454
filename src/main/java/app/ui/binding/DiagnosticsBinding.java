/*
 * Inflates diag_diagnostics, finds its list and its progress view, and ties the view model's
 * loading LiveData to the progress view's visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.SettingsViewModel;
import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout diag_diagnostics: the diagnostics list under a spinner shown while its model loads. */
public class DiagnosticsBinding extends PlainBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View progressView;

    private DiagnosticsBinding(View root) {
        super(null, root);
        recyclerView = root.findViewById(R.id.screens_list);
        progressView = root.findViewById(R.id.diag_progress);
    }

    @NonNull
    public static DiagnosticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new DiagnosticsBinding(inflater.inflate(R.layout.diag_diagnostics, root, attachToRoot));
    }

    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // The owner is taken from the view tree. When neither the root nor its ancestors carry a
        // lifecycle owner, or the model is null, the call does nothing.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(getRoot());
        if (viewModel == null || owner == null) return;
        // Only TRUE shows the spinner; false or null hides it with GONE. Each call adds one more
        // observer.
        viewModel.getLoading().observe(owner, loading -> progressView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
    }
}
