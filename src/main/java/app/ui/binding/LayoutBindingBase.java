/*
 * Abstract base holding a notice binding's image and subtitle views plus the NoticeItem it shows.
 * Subclasses pass the views in through the constructor and implement setModel to store a new item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.agreement.NoticeItem;

/** Base of the notice-title binding: its image and subtitle views and the bound notice. */
public abstract class LayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitleView;
    /**
     * Protected so subclasses can store and read it; it stays null until setModel supplies a
     * notice.
     */
    @Nullable
    protected NoticeItem item;

    protected LayoutBindingBase(Object component, View root, int localFieldCount, ImageView image, TextView subtitleView) {
        super(component, root, localFieldCount);
        this.image = image;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(@Nullable NoticeItem model);
}
