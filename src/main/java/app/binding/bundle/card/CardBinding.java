/*
 * Abstract base binding for layout cl7 that holds typed references to the layout's views and
 * offers static inflate helpers that return the concrete binding. The constructor receives sixteen
 * views from the subclass and keeps eleven of them as fields.
 */
package app.binding.bundle.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shjdha.android.R;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleA;
    @NonNull
    public final TextView titleB;
    @NonNull
    public final TextView titleC;
    @NonNull
    public final TextView titleD;
    @NonNull
    public final TextView titleE;
    @NonNull
    public final TextView titleF;
    @NonNull
    public final TextView titleG;
    @NonNull
    public final TextView titleH;

    // card, image, image24, firstLabel and secondLabel are accepted but not kept as fields
    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ImageView image, ImageView image24, View divider, View separator,
            RecyclerView recyclerView, TextView firstLabel, TextView titleA, TextView titleB, TextView titleC,
            TextView titleD, TextView titleE, TextView secondLabel, TextView titleF, TextView titleG,
            TextView titleH) {
        // ViewDataBinding uses _localFieldCount to size its tracking of observed fields;
        // CardBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.separator = separator;
        this.recyclerView = recyclerView;
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
        this.titleD = titleD;
        this.titleE = titleE;
        this.titleF = titleF;
        this.titleG = titleG;
        this.titleH = titleH;
    }

    @NonNull
    public static CardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // inflateInternal inflates the layout and returns the binding that the registered mappers
        // build for R.layout.cl7. The cast relies on that being a CardBinding, such as the
        // CardBindingImpl that BundleMapper creates.
        return (CardBinding) inflateInternal(inflater, R.layout.cl7, root, attachToRoot, component);
    }
}
