/*
 * Declares the binding type for the recycler layout, exposing its background, cover and icon
 * images, its item list and its title text as fields. The inflate methods build an instance by
 * inflating that layout through the data binding library, which resolves the concrete binding
 * class for it. Callers then reach the views through these fields.
 */
package app.ui.binding.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.util.view.AutoStateInsetView;
import com.shjdha.android.R;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    /**
     * Takes eight views already located by the caller and keeps five of them as public fields,
     * after the base class records the component, root view and local field count.
     */
    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoStateInsetView insetWrapper, ImageView backgroundImage, ImageView coverImage,
        ImageView iconImage, RecyclerView itemList, ConstraintLayout rootLayout, TextView titleText,
        View titleUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @NonNull
    public static AbstractRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the library's default component, which is null
        // unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.ra7; with attachToRoot false the view is not added to root, and root
        // only supplies layout parameters.
        return ViewDataBinding.<AbstractRecyclerBinding>inflateInternal(inflater, R.layout.ra7, root, attachToRoot, component);
    }
}
