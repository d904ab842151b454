package ad.express.loader2.res;

import com.shjdha.android.R;

/** Art of the Baidu ad views. */
public final class AdResources {
    public static final int logoResId = R.drawable.d_ad_logo;

    private AdResources() {
    }
}
