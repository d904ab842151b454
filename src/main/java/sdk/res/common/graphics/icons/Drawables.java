package sdk.res.common.graphics.icons;

import com.shjdha.android.R;

/** Icons of the self-drawn ad views. */
public final class Drawables {
    public static final int adLogo = R.drawable.jpw;

    private Drawables() {
    }
}
