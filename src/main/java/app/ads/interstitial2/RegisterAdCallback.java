/*
 * Runs when the app registers views for a loaded ad. It sends a win notice for bidding requests,
 * sets an AdClickListener over the given views, and binds the ad into the binder's root view. When
 * the root has no parent yet, binding is put off by 200 ms through BindRetryTask.
 */
package app.ads.interstitial2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import app.util.Logger2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ad.view.AdInfo2;

public class RegisterAdCallback implements AdInfo2.ExposureCallback {
    public final NativeAdListener listener;
    public final NativeUnifiedADData data;
    public final NativeAd nativeAd;

    public RegisterAdCallback(NativeAdListener listener, NativeUnifiedADData data, NativeAd nativeAd) {
        this.listener = listener;
        this.data = data;
        this.nativeAd = nativeAd;
    }

    @Override
    public void registerAd(AdViewBinder binder, List<View> views, FrameLayout.LayoutParams layoutParam) {
        View rootView = binder.getRootView();
        Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 247), app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 245));
        if(this.listener.request.isBidding()) {
            // The win notice carries the ad's own eCPM and is sent on every registerAd call for a
            // bidding request.
            this.data.sendWinNotification(this.data.getECPM());
        }

        // The event listener is set before either bind path, so it is in place even when binding
        // is put off.
        this.data.setNativeAdEventListener(new AdClickListener(this, views));
        if(((ViewGroup)rootView.getParent()) == null) {
            // Only one delayed attempt is posted; BindRetryTask does not post again if the parent
            // is still missing.
            rootView.postDelayed(new BindRetryTask(this, rootView, views), 200L);
            return;
        }

        // The root is cast to ViewGroup, so it must be one; bindAdToView clears and refills the
        // same views list that AdClickListener reads.
        NativeAdBinder.bindAdToViewStatic(this.listener.binder, ((ViewGroup)rootView), views, this.data, this.listener.request, this.nativeAd);
    }
}
