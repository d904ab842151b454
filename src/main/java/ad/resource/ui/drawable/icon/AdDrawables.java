package ad.resource.ui.drawable.icon;

import com.shjdha.android.R;

/** Icons of the template ad view. */
public final class AdDrawables {
    public static final int closeIcon = R.drawable.sd2;

    private AdDrawables() {
    }
}
