/*
 * Binds the card page layout's twelve text views: text1 to text6 hold the six value views and
 * text7 to text12 the six matching title views, each found once by id when the binding is built.
 * The binding declares no variables or observed fields, so its data-binding callbacks do nothing
 * and setVariable reports every variable as unhandled; text is set on the views directly.
 */
package app.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

/** Binding of layout a2_wifi_card: one page of six titled values. */
public class CardLayoutBinding extends ViewDataBinding {
    @NonNull public final TextView text1, text2, text3, text4, text5, text6;
    @NonNull public final TextView text7, text8, text9, text10, text11, text12;

    /**
     * Built only through inflate; the 0 passed up means there are no observable fields to track.
     */
    private CardLayoutBinding(@NonNull View root) {
        super((Object) null, root, 0);
        text1 = root.findViewById(R.id.a2_value1);
        text2 = root.findViewById(R.id.a2_value2);
        text3 = root.findViewById(R.id.a2_value3);
        text4 = root.findViewById(R.id.a2_value4);
        text5 = root.findViewById(R.id.a2_value5);
        text6 = root.findViewById(R.id.a2_value6);
        text7 = root.findViewById(R.id.a2_title1);
        text8 = root.findViewById(R.id.a2_title2);
        text9 = root.findViewById(R.id.a2_title3);
        text10 = root.findViewById(R.id.a2_title4);
        text11 = root.findViewById(R.id.a2_title5);
        text12 = root.findViewById(R.id.a2_title6);
        setRootTag(root);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent, so
        // the id lookups and the root tag apply to the parent view.
        return new CardLayoutBinding(inflater.inflate(R.layout.a2_wifi_card, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
