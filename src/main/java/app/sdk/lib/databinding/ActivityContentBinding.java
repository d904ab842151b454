package app.sdk.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.layouts.PlainBinding;

import com.shjdha.android.R;

/** Binding of layout dxc: the page container a content load is shown in, with a loading view over it. */
public class ActivityContentBinding extends PlainBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View loadingView;

    public ActivityContentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        loadingView = root.findViewById(R.id.loadingView);
    }
}
