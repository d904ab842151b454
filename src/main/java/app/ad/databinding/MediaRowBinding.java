/*
 * Inflates layout rhc and lets NativeAdRowBinding find the shared views in it; inflate is the only
 * entry point, since the constructor is private.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shjdha.android.R;

public final class MediaRowBinding extends NativeAdRowBinding {
    private MediaRowBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static MediaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new MediaRowBinding(inflater.inflate(R.layout.rhc, parent, attachToParent));
    }
}
