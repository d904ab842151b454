package ad.express.loader;

import com.shjdha.android.R;

/** Resources of the native ad overlay. */
final class OverlayRes {
    static final class Layout {
        static final int OVERLAY = R.layout.d_ad_overlay;
    }

    static final class Id {
        static final int CONTAINER = R.id.d_overlay_container;
    }
}
