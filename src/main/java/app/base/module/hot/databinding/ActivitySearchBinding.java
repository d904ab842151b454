/*
 * Wraps the activity_search layout. The public constructor looks up the back, query-input and
 * submit views once by id and keeps them as public final fields. The optional data-binding
 * component is passed through to PlainBinding.
 */
package app.base.module.hot.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.layouts.PlainBinding;

import com.shjdha.android.R;

/** Binding of layout activity_search: back, query input and submit. */
public class ActivitySearchBinding extends PlainBinding {
    @NonNull public final View backView;
    @NonNull public final EditText inputEdit;
    @NonNull public final View submitView;

    public ActivitySearchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        backView = root.findViewById(R.id.search_back);
        inputEdit = root.findViewById(R.id.search_input);
        submitView = root.findViewById(R.id.search_submit);
    }
}
