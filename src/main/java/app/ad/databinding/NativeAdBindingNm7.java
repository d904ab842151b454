/*
 * Inflates layout nm7 into the shared NativeAdRowBinding fields; because the constructor is
 * private, instances come only from inflate.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shjdha.android.R;

public final class NativeAdBindingNm7 extends NativeAdRowBinding {
    private NativeAdBindingNm7(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static NativeAdBindingNm7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new NativeAdBindingNm7(inflater.inflate(R.layout.nm7, parent, attachToParent));
    }
}
