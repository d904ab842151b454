/*
 * Builds the view used as a native ad's media view. buildAdView inflates a layout, puts the ad's
 * existing media view, or an image view made by createImageView, into its frame, sets the image
 * type and may hide the text view. showAdView stores the built view back on the ad with
 * setMediaView.
 */
package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;
import com.app.widget.ImageUrlView;

import java.util.List;
import java.util.Random;

import ad.view.NativeAd;
import app.util.Logger2;
import app.core.sdk.host.context.AdHost;

public class AdViewFactory {
    public static View buildAdView(NativeAd nativeAd, int i) {
        View inflate = LayoutInflater.from(AdHost.getHost().getContext()).inflate(app.res.nativead.R.layout.adLayout, null);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(app.res.nativead.R.id.frameContainerView);
        TextView textView = (TextView) inflate.findViewById(app.res.nativead.R.id.textView);
        ImageUrlView imageUrlView = (ImageUrlView) inflate.findViewById(app.res.nativead.R.id.adContainerView);
        frameLayout.addView(createImageView(nativeAd));
        imageUrlView.setImageType(i);
        // The text view is made invisible, keeping its space, when the value of one ad parameter
        // contains a given marker string.
        if (nativeAd.getAdParam().getParam(StringDecoder.getLazyInstance(new byte[]{}, 233)).contains(StringDecoder.getLazyInstance(new byte[]{}, 77))) {
            textView.setVisibility(View.INVISIBLE);
        }
        return inflate;
    }

    public static void showAdView(NativeAd nativeAd, int i) {
        nativeAd.setMediaView(buildAdView(nativeAd, i));
    }

    // Without a media view, shows one of the ad's image URLs picked at random.
    public static View createImageView(NativeAd nativeAd) {
        String str;
        View mediaView = nativeAd.getMediaView();
        if (mediaView == null) {
            List<String> desc = nativeAd.getImageUrls();
            if (desc != null && !desc.isEmpty()) {
                // Picks an index from zero to size minus one; with three URLs the index is 0, 1 or
                // 2.
                int nextInt = new Random().nextInt(desc.size());
                Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.codec.text.impl.StringDecoder.getLazyInstance(new byte[]{}, 35) + desc.size() + StringDecoder.getLazyInstance(new byte[]{}, 48) + nextInt);
                str = desc.get(nextInt);
            } else {
                // With no image URLs, the button text is passed to the image view as its URL.
                str = nativeAd.getButtonText();
            }
            ImageUrlView imageUrlView = new ImageUrlView(AdHost.getHost().getApplication());
            mediaView = imageUrlView;
            // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
            imageUrlView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageUrlView.setImageUrl(str);
        }
        return mediaView;
    }
}
