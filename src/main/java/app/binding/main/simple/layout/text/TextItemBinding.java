/*
 * Abstract binding for layout xlr that keeps a single TextView as a field and offers inflate
 * helpers. Which concrete class inflate returns depends on the mapper registered for R.layout.xlr.
 */
package app.binding.main.simple.layout.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept so callers can reach the TextView directly without calling findViewById.
        this.textView = textView;
    }

    @NonNull
    public static TextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates with the default DataBindingComponent, which is null unless one has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextItemBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // The cast fails with ClassCastException if the mapper for R.layout.xlr returns a binding
        // that is not a TextItemBinding.
        return (TextItemBinding) inflateInternal(inflater, R.layout.xlr, root, attachToRoot, component);
    }
}
