/*
 * Inflates the notice-title header and shows a NoticeTitle's icon and title. setItem stores the
 * title and asks for a rebind. executeBindings then sets its code on the icon as an image resource
 * and puts its title into the text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

import app.agreement.NoticeTitle;

public class PrefsHelper extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Nullable
    private NoticeTitle item;

    private PrefsHelper(View root) {
        // No component and no observed fields, so rebinds happen only through setItem or
        // invalidateAll.
        super((Object) null, root, 0);
        icon = root.findViewById(R.id.a1_notice_icon);
        title = root.findViewById(R.id.a1_notice_title);
        setRootTag(root);
    }

    @NonNull
    public static PrefsHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new PrefsHelper(inflater.inflate(R.layout.a1_notice_title, root, attachToRoot));
    }

    public void setItem(@Nullable NoticeTitle item) {
        this.item = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With a null item the views keep whatever they showed before, because nothing is cleared,
        // unlike in the notice row binding.
        if (item == null) return;
        icon.setImageResource(item.getCode());
        title.setText(item.getTitle());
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
        return true;
    }
}
