/*
 * Inflates layout diag_dialog with the plain LayoutInflater and finds its title, text and OK view
 * by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.layouts.PlainBinding;
import com.shjdha.android.R;

/** Binding of layout diag_dialog: a title, a text and an OK button. */
public class DiagDialogBinding extends PlainBinding {
    @NonNull public final TextView title;
    @NonNull public final TextView text;
    @NonNull public final View ok;

    private DiagDialogBinding(View root) {
        // Passes no binding component, since this binding only looks up views.
        super(null, root);
        title = root.findViewById(R.id.diag_dialog_title);
        text = root.findViewById(R.id.diag_dialog_text);
        ok = root.findViewById(R.id.diag_dialog_ok);
    }

    @NonNull
    public static DiagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, inflate returns root rather than the layout, so the ids are
        // looked up under root.
        return new DiagDialogBinding(inflater.inflate(R.layout.diag_dialog, root, attachToRoot));
    }
}
