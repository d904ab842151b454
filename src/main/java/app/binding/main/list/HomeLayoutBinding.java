/*
 * Holds a home screen's bottom navigation, root constraint layout and view pager as final fields,
 * built from the h7r layout. Every inflate and bind overload comes down to
 * ViewDataBinding.inflateInternal or bind with that layout. When no component is passed, the
 * overloads fill in DataBindingUtil's default component.
 */
package app.binding.main.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shjdha.android.R;

public abstract class
HomeLayoutBinding
        extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView
    bottomNavigation;

    @NonNull
    public final ConstraintLayout
    rootLayout;

    @NonNull
    public final ViewPager
    viewPager;

    /**
     * Arguments arrive in the order navigation, root, pager; HomeLayoutBindingImpl passes them
     * from its mapped views array.
     */
    public
    HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      BottomNavigationView Connection, ConstraintLayout Position, ViewPager Index) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = Connection;
        this.rootLayout = Position;
        this.viewPager = Index;
    }

    @NonNull
    public static HomeLayoutBinding
    inflate(@NonNull LayoutInflater State0, @Nullable ViewGroup Length, boolean Size) {
        return inflate(State0, Length, Size, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLayoutBinding
    inflate(@NonNull LayoutInflater State0, @Nullable ViewGroup Length, boolean Size, @Nullable Object Count) {
        // Size says whether the inflated root is attached to Length at once.
        return ViewDataBinding.inflateInternal(State0, R.layout.h7r, Length, Size, Count);
    }

    @Deprecated
    public static HomeLayoutBinding
    bind(@NonNull View Start, @Nullable Object Header) {
        // Delegates to ViewDataBinding.bind with layout h7r and casts the result to this class.
        return (HomeLayoutBinding) bind(Header, Start, R.layout.h7r);
    }

    @NonNull
    public static HomeLayoutBinding
    inflate(@NonNull LayoutInflater State0) {
        return inflate(State0, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLayoutBinding
    inflate(@NonNull LayoutInflater State0, @Nullable Object Count) {
        // Inflates with no parent and no attach, so the caller adds the returned root to a view
        // tree itself.
        return ViewDataBinding.inflateInternal(State0, R.layout.h7r, null, false, Count);
    }

    public static HomeLayoutBinding
    bind(@NonNull View Start) {
        return bind(Start, DataBindingUtil.getDefaultComponent());
    }
}
