package adsdk.resources.images.video;

import com.shjdha.android.R;

/** Art of the video ad views. */
public final class VideoRes {
    private VideoRes() {
    }

    public static final class Drawables {
        public static final int playBackground = R.drawable.d_video_play;

        private Drawables() {
        }
    }
}
