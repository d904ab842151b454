/*
 * Holds a list item's title, subtitle, icon and divider views as final fields, built from the xjv
 * layout. Each inflate and bind overload falls through to ViewDataBinding.inflateInternal or bind
 * with that layout. When no component is given, the overloads use DataBindingUtil's default
 * component.
 */
package app.binding.main.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class
ItemLayoutBinding
        extends ViewDataBinding {

    @NonNull
    public final View
    divider;

    @NonNull
    public final ImageView
    icon;

    @NonNull
    public final TextView
    subtitle;

    @NonNull
    public final TextView
    title;

    /**
     * Arguments come in the order title, divider, icon, subtitle, unlike the field order;
     * ItemLayoutBindingImpl passes them in this order from its mapped array.
     */
    public
    ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      TextView Start, View Height, ImageView Fraction, TextView Index) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = Start;
        this.divider = Height;
        this.icon = Fraction;
        this.subtitle = Index;
    }

    @NonNull
    public static ItemLayoutBinding
    inflate(@NonNull LayoutInflater State0, @Nullable ViewGroup Length, boolean Size) {
        return inflate(State0, Length, Size, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding
    inflate(@NonNull LayoutInflater State0, @Nullable ViewGroup Length, boolean Size, @Nullable Object Count) {
        // Size tells whether the inflated root is attached to Length straight away.
        return ViewDataBinding.inflateInternal(State0, R.layout.xjv, Length, Size, Count);
    }

    @Deprecated
    public static ItemLayoutBinding
    bind(@NonNull View Start, @Nullable Object Header) {
        // Binds an existing view against layout xjv and casts the result to this class.
        return (ItemLayoutBinding) bind(Header, Start, R.layout.xjv);
    }

    @NonNull
    public static ItemLayoutBinding
    inflate(@NonNull LayoutInflater State0) {
        return inflate(State0, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutBinding
    inflate(@NonNull LayoutInflater State0, @Nullable Object Count) {
        // Inflates with no parent and no attach, so the caller places the returned root.
        return ViewDataBinding.inflateInternal(State0, R.layout.xjv, null, false, Count);
    }

    public static ItemLayoutBinding
    bind(@NonNull View Start) {
        return bind(Start, DataBindingUtil.getDefaultComponent());
    }
}
