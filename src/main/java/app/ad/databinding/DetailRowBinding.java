/*
 * Inflates layout w77 and exposes its views through NativeAdRowBinding's shared fields; the
 * private constructor leaves inflate as the only way to build one.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shjdha.android.R;

public final class DetailRowBinding extends NativeAdRowBinding {
    private DetailRowBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static DetailRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new DetailRowBinding(inflater.inflate(R.layout.w77, parent, attachToParent));
    }
}
