/*
 * Binds the in-app browser layout's views by id, once, in the constructor: a WebView, a title, a
 * progress bar, back and close views, a banner FrameLayout, and an ErrorInclude that wraps the
 * error view.
 */
package app.lib.feature.main.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.layouts.PlainBinding;

import com.shjdha.android.R;

/** Binding of layout activity_web_view: the in-app browser's bar, progress, page, error cover and banner slot. */
public class AdHost extends PlainBinding {
    @NonNull public final WebView webView;
    @NonNull public final TextView titleView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final View backButton;
    @NonNull public final View closeButton;
    @NonNull public final FrameLayout bannerContainer;
    @NonNull public final ErrorInclude errorInclude;

    /** The error cover shown when the page fails. */
    public static final class ErrorInclude {
        @NonNull public final View errorContainer;

        /**
         * Searches the outer binding's root, so web_error is found anywhere in that layout. The
         * constructor is package-private, so only AdHost builds one.
         */
        ErrorInclude(View root) {
            errorContainer = root.findViewById(R.id.web_error);
        }
    }

    public AdHost(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        webView = root.findViewById(R.id.web_view);
        titleView = root.findViewById(R.id.web_title);
        progressBar = root.findViewById(R.id.web_progress);
        backButton = root.findViewById(R.id.web_back);
        closeButton = root.findViewById(R.id.web_close);
        bannerContainer = root.findViewById(R.id.web_banner);
        errorInclude = new ErrorInclude(root);
    }
}
