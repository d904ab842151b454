/*
 * Draws one message ad in an inflated layout that has a media frame, the ad mark and a close
 * button. initAdView must run first: it fills mediaView, the binder and the list of child views.
 * After that, setImageViewParams and setMediaViewParams each add a full-size child to mediaView.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;

/** A message (feed) ad drawn as its picture or media view with the ad mark and a close button. */
public class ClosableAdView extends NativeAdView {
    private RatioFrameLayout mediaView;

    public ClosableAdView(Context context, NativeAd adInfo) {
        super(context, adInfo);
    }

    @Override
    public String getAdType() {
        return adTracker.getType();
    }

    @Override
    public boolean hasAd() {
        // An ad counts as present if it has a media view, a decoded picture or a picture URL; only
        // when all three are missing is there nothing to draw.
        return adData.getMediaView() != null || adData.getImageBitmap() != null || getImageUrl() != null;
    }

    @Override
    public void initAdView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.w_r, null);
        addView(rootView);
        mediaView = rootView.findViewById(R.id.crf);
        // The media frame gets a ratio of 1.6, and RatioFrameLayout decides how that sizes it.
        mediaView.setRatio(1.6f);
        setGGLogo((LinearLayout) rootView.findViewById(R.id.ixk));
        // The media frame's id is also passed as the call-to-action id, so the binder treats the
        // picture or video area as the action view.
        viewBinder = new AdViewBinder.Builder(rootView).setCallToActionId(R.id.crf).setAdLogoId(R.id.ixk);
        childViews.add(rootView);
        childViews.add(mediaView);
        rootView.findViewById(R.id.n6h).setOnClickListener(v -> closeAd());
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // CENTER_CROP fills the whole frame and trims what overflows instead of leaving empty
        // bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View media) {
        mediaView.addView(media, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
