package app.res.nativead;

/** The native ad card's resources. */
public final class R {
    public static final class layout {
        public static final int adLayout = com.shjdha.android.R.layout.d_native_card;
    }

    public static final class id {
        public static final int frameContainerView = com.shjdha.android.R.id.d_card_frame;
        public static final int textView = com.shjdha.android.R.id.d_card_label;
        public static final int adContainerView = com.shjdha.android.R.id.d_card_image;
    }
}
