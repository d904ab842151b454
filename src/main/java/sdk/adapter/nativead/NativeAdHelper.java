/*
 * Static helpers that copy size and extra details from a native ad object into the NativeAd's
 * request parameters, and that build the view the ad renders. The two size methods convert pixel
 * sizes to dp through the application context from SdkManager and store them as strings in the
 * params map. reportExtraInfo looks for an image URL and a type in nested extra info and, if
 * found, builds the render view with createImageView. createImageView wraps the result of
 * obtainAdView. Every method with checks logs and returns early on null or non-positive input.
 */
package sdk.adapter.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.textenc.runtime.StringDecoder;
import com.soltezo.RemoteImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import sdk.common.text.crypt.impl.StringCrypt;
import ads.sdk.internal.launch.SdkManager;
import app.toast.DensityUtil;
import app.util.Logger2;
import ad.view.NativeAd;

public class NativeAdHelper {

    public static void reportPictureSize(NativeAd ad, NativeUnifiedADData adData) {
        if (ad == null || adData == null) {
            Logger2.debug(StringCrypt.decrypt2(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 85));
            return;
        }

        // Any zero or negative dimension ends the method, so a 0 x 250 picture leaves the params
        // unchanged.
        int width = adData.getPictureWidth();
        int height = adData.getPictureHeight();
        if (width <= 0 || height <= 0) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 132) + width + StringCrypt.decrypt2(new byte[]{}, 30) + height);
            return;
        }

        // The params map is changed in place, so the ad's own request carries the sizes; a null
        // map means only the log line runs.
        HashMap<String, String> extra = ad.getRequest().getParams();
        if (extra != null) {
            extra.put(StringCrypt.decrypt2(new byte[]{}, 52), String.valueOf(DensityUtil.pxToDp(SdkManager.getInstance().getApplication(), width)));
            extra.put(StringDecoder.decode(new byte[]{}, 167), String.valueOf(DensityUtil.pxToDp(SdkManager.getInstance().getApplication(), height)));
        }

        Logger2.debug(StringDecoder.decode(new byte[]{}, 44), StringCrypt.decrypt2(new byte[]{}, 246) + width + StringDecoder.decode(new byte[]{}, 117) + height);
    }

    public static void reportViewSize(NativeAd ad, NativeExpressADView adView) {
        if (ad == null || adView == null) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 97), StringCrypt.decrypt2(new byte[]{}, 186));
            return;
        }

        if (adView.getChildCount() <= 0) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 157), StringCrypt.decrypt2(new byte[]{}, 10));
            return;
        }

        // Only the first child is measured, and its layout params are read as FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getChildAt(0).getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;
        // This also rejects MATCH_PARENT (-1) and WRAP_CONTENT (-2), so only explicit pixel sizes
        // are reported.
        if (width <= 0 || height <= 0) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 225) + width + StringDecoder.decode(new byte[]{}, 225) + height);
            return;
        }

        // the reported size includes the child's margins
        width += layoutParams.leftMargin + layoutParams.rightMargin;
        height += layoutParams.topMargin + layoutParams.bottomMargin;

        // For example, a width of 300 with left and right margins of 10 each is stored as 320 px
        // converted to dp.
        HashMap<String, String> extra = ad.getRequest().getParams();
        if (extra != null) {
            extra.put(StringCrypt.decrypt2(new byte[]{}, 147), String.valueOf(DensityUtil.pxToDp(SdkManager.getInstance().getApplication(), width)));
            extra.put(StringDecoder.decode(new byte[]{}, 7), String.valueOf(DensityUtil.pxToDp(SdkManager.getInstance().getApplication(), height)));
        }

        Logger2.debug(StringCrypt.decrypt2(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 219) + width + StringCrypt.decrypt2(new byte[]{}, 20) + height);
    }

    @SuppressWarnings("unchecked")
    public static void reportExtraInfo(NativeAd ad, NativeUnifiedADData adData) {
        if (ad == null || adData == null) {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 96) + ad + StringDecoder.decode(new byte[]{}, 149) + adData);
            return;
        }

        Map<String, Object> extraInfo = adData.getExtraInfo();
        if (extraInfo == null) {
            Logger2.debugTraced(StringCrypt.decrypt2(new byte[]{}, 156), StringCrypt.decrypt2(new byte[]{}, 153));
            return;
        }

        // Two-level lookup: the extra info holds a nested map under one key, and that map holds a
        // string image URL and a type under other keys.
        Object obj = extraInfo.get(StringCrypt.decrypt2(new byte[]{}, 143));
        if (!(obj instanceof Map)) {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 212), StringCrypt.decrypt2(new byte[]{}, 18) + obj);
            return;
        }

        Map<String, Object> extend = (Map<String, Object>) obj;
        obj = extend.get(StringDecoder.decode(new byte[]{}, 99));
        if (!(obj instanceof String)) {
            Logger2.debugTraced(StringCrypt.decrypt2(new byte[]{}, 232), StringCrypt.decrypt2(new byte[]{}, 240) + obj);
            return;
        }

        String image = (String) obj;
        obj = extend.get(StringDecoder.decode(new byte[]{}, 77));
        // A missing or non-numeric type counts as 0. A Long 2 or a Double 2.7 both truncate to 2
        // through intValue.
        int keyType = obj instanceof Number ? ((Number) obj).intValue() : 0;
        // a type value of 2 selects image type 1, any other value image type 0
        int imageType = keyType == 2 ? 1 : 0;
        // The new view replaces the render view, with the ad's own content nested inside it.
        ad.setRenderView(createImageView(ad, image, imageType));
    }

    public static View createImageView(NativeAd ad, String image, int imageType) {
        // Inflated without a parent, so the root's layout parameters apply only once the caller
        // attaches it.
        View adView = LayoutInflater.from(SdkManager.getInstance().getApplication()).inflate(LayoutIds.imageAdLayout, null);
        FrameLayout frameLayout = (FrameLayout)adView.findViewById(ViewIds.frameContainerView);
        RemoteImageView imageView = (RemoteImageView) adView.findViewById(ViewIds.imageView);
        // The ad's content goes into the frame container, and the image view in the same layout
        // shows the extra-info image.
        frameLayout.addView(obtainAdView(ad));
        imageView.setImageType(imageType);
        imageView.setImageUrl(image);
        return adView;
    }

    public static View obtainAdView(NativeAd ad) {
        View adView = ad.getContentView();
        if (adView == null) {
            List<String> list = ad.getImageUrls();
            String image;
            if (list != null && !list.isEmpty()) {
                // nextInt returns an index from 0 to size minus 1, so three URLs give 0, 1 or 2; a
                // fresh Random each call can pick a different image on each call.
                int index = new Random().nextInt(list.size());
                Logger2.debug(StringDecoder.decode(new byte[]{}, 22), StringCrypt.decrypt2(new byte[]{}, 174) + list.size() + StringDecoder.decode(new byte[]{}, 170) + index);
                image = list.get(index);
            } else {
                // A null or empty list falls back to the single image URL.
                image = ad.getImageUrl();
            }
            RemoteImageView imageView = new RemoteImageView(SdkManager.getInstance().getApplication());
            adView = imageView;
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(image);
        }
        return adView;
    }
}
