/*
 * Inflates layout fd7 into the shared NativeAdRowBinding fields; because the constructor is
 * private, instances come only from inflate.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shjdha.android.R;

public final class NativeAdBindingFd7 extends NativeAdRowBinding {
    private NativeAdBindingFd7(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static NativeAdBindingFd7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new NativeAdBindingFd7(inflater.inflate(R.layout.fd7, parent, attachToParent));
    }
}
