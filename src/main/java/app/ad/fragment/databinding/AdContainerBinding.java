/*
 * Inflates layout a1_ad_container and keeps its FrameLayout root and the fragment container found
 * inside it. It also holds an optional AdContainerViewModel set through bindViewModel.
 */
package app.ad.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shjdha.android.R;

import app.ad.fragment.viewmodel.AdContainerViewModel;

public final class AdContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout fragmentContainer;
    @Nullable
    private AdContainerViewModel viewModel;

    private AdContainerBinding(@NonNull FrameLayout root) {
        this.root = root;
        fragmentContainer = root.findViewById(R.id.a1_ad_fragment_container);
    }

    @NonNull
    public static AdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast needs a FrameLayout as the returned view; with attachToParent true that view is
        // the parent, which must then be a FrameLayout too.
        return new AdContainerBinding((FrameLayout) inflater.inflate(R.layout.a1_ad_container, parent, attachToParent));
    }

    /**
     * Accepts null, which clears the held model.
     */
    public void bindViewModel(@Nullable AdContainerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
