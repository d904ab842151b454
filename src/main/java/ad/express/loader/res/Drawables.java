package ad.express.loader.res;

import com.shjdha.android.R;

/** Art of the Pangle ad views. */
public final class Drawables {
    public static final int db = R.drawable.d_ad_logo;

    private Drawables() {
    }
}
