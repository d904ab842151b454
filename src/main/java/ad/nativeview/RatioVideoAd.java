/*
 * A fixed-ratio native video ad with a close button and an ad logo, sized from the screen
 * orientation. initAdView inflates the layout, sets a 1.6 ratio on the media frame and makes the
 * close button call closeAd. hasAd needs initAdView and a non-null adTracker. It sizes this view
 * and the logo, and may widen a shared container obtained from AdManager2, keeping its old width
 * in savedWidth. closeAd puts that width back before the parent's close runs.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ad.bridge.AdManager2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import app.toast.DensityUtil;
import com.bumptech.glide.Glide;
import sdk.res.common.graphics.icons.Drawables;
import sdk.text.codec.core.impl.StringCipher;

public class RatioVideoAd extends NativeAdView {
    private View rootView;
    private static final String tag = StringDecoder.decode(new byte[]{}, 209);
    private RatioFrameLayout mediaView;
    private ImageView closeButton;
    private ImageView logoView;
    /**
     * Holds the container's pixel width from before hasAd widened it; zero means it was never
     * widened.
     */
    private int savedWidth;

    public RatioVideoAd(@NonNull Context context, NativeAd adInfo) {
        super(context, adInfo);
    }
    @Override
    public String getAdType() {
        return StringCipher.decode(new byte[]{}, 214);
    }

    @Override
    public boolean hasAd() {
        // Worked sizes: by default base is 50dp, giving 300x50dp. Value 7 gives base 80dp, a
        // 480x80dp view and a close button 20dp high (80/4). Value 8 gives base 100dp, a 600x100dp
        // view and a 20dp button (100/5).
        int screenDir = adTracker.getScreenOrientation();
        int baseSize = DensityUtil.dpToPx(getContext(), 50);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        if (screenDir == 7) {
            baseSize = DensityUtil.dpToPx(getContext(), 80);
            params.height = baseSize / 4;
            closeButton.setLayoutParams(params);
        } else if (screenDir == 8) {
            baseSize = DensityUtil.dpToPx(getContext(), 100);
            params.height = baseSize / 5;
            closeButton.setLayoutParams(params);
        }
        int width = baseSize * 6;
        int height = baseSize;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(layoutParams);

        // The logo view is stretched to the same width and height as the whole ad.
        ViewGroup.LayoutParams params1 = logoView.getLayoutParams();
        params1.width = width;
        params1.height = height;
        logoView.setLayoutParams(params1);

        // Widen a narrower container; closeAd restores the saved width
        ViewGroup container = AdManager2.getInstance().getContainer(StringDecoder.decode(new byte[]{}, 8));
        if (container != null) {
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            int containerWidth = containerParams.width;
            // Only an explicit positive width is compared, so MATCH_PARENT and WRAP_CONTENT, both
            // negative, are left alone. For example, a 300px container with a 450px ad saves 300
            // and becomes 450px.
            if (containerWidth > 0 && width > containerWidth) {
                savedWidth = containerWidth;
                containerParams.width = width;
                container.setLayoutParams(containerParams);
            }
        }
        return true;
    }

    @Override
    public void closeAd() {
        ViewGroup container = AdManager2.getInstance().getContainer(StringDecoder.decode(new byte[]{}, 11));
        // Restores only when hasAd saved a width, so a container that was never widened keeps its
        // layout.
        if (container != null && savedWidth > 0) {
            ViewGroup.LayoutParams params1 = container.getLayoutParams();
            params1.width = savedWidth;
            container.setLayoutParams(params1);
        }
        super.closeAd();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        // The image wraps its width and fills the frame height, scaled to fit without cropping.
        mediaView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        this.mediaView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initAdView() {
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.w_r, null);
        addView(this.rootView);
        this.mediaView = (RatioFrameLayout) this.rootView.findViewById(R.id.crf);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.n6h);
        LinearLayout logoParent = (LinearLayout) this.rootView.findViewById(R.id.ixk);
        this.logoView = (ImageView) this.rootView.findViewById(R.id.itd);
        this.viewBinder = new AdViewBinder.Builder(this.rootView).setCallToActionId(R.id.crf).setAdLogoId(R.id.ixk);
        // A 1.6 ratio is set on the media frame.
        this.mediaView.setRatio(1.6f);
        this.mediaView.setScreenOrientation(0);
        // The same drawable serves as both the image and the placeholder, so the logo shows before
        // Glide finishes.
        Glide.with(getContext()).load(Drawables.adLogo).placeholder(Drawables.adLogo).into(this.logoView);
        setGGLogo(logoParent);
        // Both the root and the media frame are registered in childViews.
        this.childViews.add(this.rootView);
        this.childViews.add(this.mediaView);
        this.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking close goes through this class's closeAd, so the container width is
                // restored as well.
                closeAd();
            }
        });
    }
}
