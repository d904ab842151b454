/*
 * Inflates one notice row and shows a NoticeItem in its icon, title and message views. A caller
 * inflates it with inflate, then passes an item to setItem, which stores it and asks for a rebind.
 * executeBindings then copies the item's fields into the views, or clears all three when the item
 * is null.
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

import app.agreement.NoticeItem;

public class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @Nullable
    private NoticeItem item;

    private ItemBinding(View root) {
        // No binding component and zero observed fields: the item is a plain field, so only
        // setItem or invalidateAll schedule a rebind.
        super((Object) null, root, 0);
        icon = root.findViewById(R.id.a1_notice_icon);
        title = root.findViewById(R.id.a1_notice_title);
        message = root.findViewById(R.id.a1_notice_message);
        setRootTag(root);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemBinding(inflater.inflate(R.layout.a1_notice_item, root, attachToRoot));
    }

    public void setItem(@Nullable NoticeItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (item == null) {
            icon.setImageDrawable(null);
            title.setText(null);
            message.setText(null);
            return;
        }
        // A code of 0 is taken as no icon, so the image is cleared instead of being set from a
        // resource.
        if (item.getCode() != 0) icon.setImageResource(item.getCode());
        else icon.setImageDrawable(null);
        title.setText(item.getTitle());
        message.setText(item.getMessage());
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
