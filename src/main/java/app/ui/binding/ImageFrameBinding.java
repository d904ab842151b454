package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

public abstract class ImageFrameBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout container;

    public ImageFrameBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, FrameLayout frameLayout) {
        super(obj, view, i);
        this.image = appCompatImageView;
        this.container = frameLayout;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ImageFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h_6, viewGroup, z, obj);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ImageFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h_6, null, false, obj);
    }

    public static ImageFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageFrameBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ImageFrameBinding) ViewDataBinding.bind(obj, view, R.layout.h_6);
    }
}
