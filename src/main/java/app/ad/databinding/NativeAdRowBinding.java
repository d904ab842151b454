/*
 * Subclasses pass in an inflated root, and the constructor resolves every shared view from it by
 * id once. Callers then read the public fields instead of searching again.
 */
package app.ad.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shjdha.android.R;

/** Views shared by the four native-ad layouts (fd7, nm7, rhc, w77). */
public abstract class NativeAdRowBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ViewGroup mediaContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final View mark;
    @NonNull
    public final View close;

    /**
     * When a subclass inflates with attachToParent true and a parent, LayoutInflater returns that
     * parent, so these lookups search the whole parent.
     */
    protected NativeAdRowBinding(@NonNull View root) {
        this.root = root;
        mediaContainer = root.findViewById(R.id.a1_ad_media);
        title = root.findViewById(R.id.a1_ad_title);
        actionButton = root.findViewById(R.id.a1_ad_action);
        logo = root.findViewById(R.id.a1_ad_logo);
        mark = root.findViewById(R.id.a1_ad_mark);
        close = root.findViewById(R.id.a1_ad_close);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
