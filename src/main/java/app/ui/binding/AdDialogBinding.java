/*
 * The constructor looks up the dialog's container, spinner and close button once, so callers reach
 * them as fields. inflate goes through DataBindingUtil, so the binding it returns comes from the
 * data-binding mapper registered for b_ad_dialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout b_ad_dialog: the full-screen ad dialog's slot, its loading spinner and close button. */
public class AdDialogBinding extends PlainBinding {
    @NonNull public final FrameLayout container;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final ImageView closeButton;

    public AdDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // Each lookup gives null when the inflated layout has no view with that id.
        container = root.findViewById(R.id.b_ad_container);
        loadingView = root.findViewById(R.id.b_ad_loading);
        closeButton = root.findViewById(R.id.b_ad_close);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the layout is added to root as it is inflated.
        return DataBindingUtil.inflate(inflater, R.layout.b_ad_dialog, root, attachToRoot);
    }
}
