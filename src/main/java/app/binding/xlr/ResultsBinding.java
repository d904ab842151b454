/*
 * Holds the result dialog's views, each found by id once when the binding is built: the step list,
 * the done button, the Lottie animation, the header and footer views and the summary text. It sets
 * no adapter, listener, animation or text; those are left to the dialog that uses it.
 */
package app.binding.xlr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout zkl: the result dialog's step list, animation, header/footer, summary and done button. */
public class ResultsBinding extends PlainBinding {
    @NonNull public final RecyclerView resultsList;
    @NonNull public final View doneButton;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final View headerView;
    @NonNull public final View footerView;
    @NonNull public final TextView summaryText;

    public ResultsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        resultsList = root.findViewById(R.id.c_results_list);
        doneButton = root.findViewById(R.id.c_results_done);
        animationView = root.findViewById(R.id.c_results_animation);
        headerView = root.findViewById(R.id.c_results_header);
        footerView = root.findViewById(R.id.c_results_footer);
        summaryText = root.findViewById(R.id.c_results_summary);
    }
}
