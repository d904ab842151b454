/*
 * Reacts to the ad SDK's click, error, exposure and status events for one registered native ad. It
 * reaches all shared state through the RegisterAdCallback it holds: that callback's listener,
 * binder and request, the SDK ad data and the app-facing NativeAd. A click is passed to the
 * NativeAd's click handler when one is set, after the first view is tagged. Exposure sets video
 * muting by render type, marks the request exposed and uploads its stats. Then, if the global
 * AdManager.adCache exists and matches, it binds the first view for tracking and marks the request
 * tracked. Status changes go to the binder's app-status update.
 */
package app.ads.interstitial2;

import android.text.TextUtils;
import android.view.View;

import com.d.wa.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.messaging.tracking.AdManager;
import app.util.Logger2;

public class AdClickListener extends NativeADEventListenerWithClickInfo {

    /**
     * Every handler below reads its request, binder, ad data and NativeAd through this callback.
     */
    public final RegisterAdCallback callback;
    /**
     * The same list that bindAdToView clears and refills, so after binding it holds the moved
     * click-target children; only its first entry is tagged on click and bound on exposure.
     */
    public final List views;

    public AdClickListener(RegisterAdCallback callback, List views) {
        this.callback = callback;
        this.views = views;
    }

    @Override
    public void onADClicked(View adView) {
        // The size check comes before get(0), so an empty list skips the tag instead of throwing
        // IndexOutOfBoundsException.
        if(this.views.size() != 0) {
            View view = ((View)this.views.get(0));
            if(view != null) {
                view.setTag(StringDecoder.decrypt(new byte[]{}, 38));
            }
        }

        // When there is no click handler, the click is only logged and nothing is reported.
        if(this.callback.nativeAd.getClickHandler() != null) {
            String s = NativeAdBinder.getLogTag(this.callback.listener.binder);
            String msg;
            // isApp picks which extra key and value pair is put on the handler, so app ads and
            // other ads are reported with different extras.
            if(this.callback.nativeAd.getClickHandler().isApp()) {
                this.callback.nativeAd.getClickHandler().setExtra(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 3), StringDecoder.decrypt(new byte[]{}, 72));
                msg = s + app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 80);
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 112), msg);
            }
            else {
                this.callback.nativeAd.getClickHandler().setExtra(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 16), app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 108));
                msg = s + app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 62);
                Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 243), msg);
            }

            // reportClick runs after setExtra, so the extra is already on the handler when the
            // click is sent.
            this.callback.nativeAd.getClickHandler().reportClick();
            return;
        }
        String msg = NativeAdBinder.getLogTag(this.callback.listener.binder) + app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 218);
        Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 72), msg);
    }

    @Override
    public void onADError(AdError error) {
        String msg = StringDecoder.decrypt(new byte[]{}, 205) + error.getErrorMsg();
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 193), msg);
    }

    @Override
    public void onADExposed() {
        String s2;
        // The render type decides muting: the matching type plays with sound, and every other type
        // is muted.
        if(this.callback.listener.request.getRenderType().equals(StringDecoder.decrypt(new byte[]{}, 114))) {
            this.callback.data.setVideoMute(false);
            s2 = StringDecoder.decrypt(new byte[]{}, 227) + this
                    .callback.listener.request.getId() + StringDecoder.decrypt(new byte[]{}, 236);
            s2 = s2 + this.callback.data.getDesc();
            Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 116), s2);
        }
        else {
            this.callback.data.setVideoMute(true);
            s2 = StringDecoder.decrypt(new byte[]{}, 113) + this
                    .callback.listener.request.getId() + StringDecoder.decrypt(new byte[]{}, 41);
            s2 = s2 + this.callback.data.getDesc();
            Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 135), s2);
        }

        // Exposure is marked and stats are uploaded before the cache check, so both happen even
        // when no global cache exists.
        this.callback.listener.request.markExposed();
        AdStatsReporter.uploadRecords(this.callback.listener.request);
        s2 = this.callback.data.getApkInfoUrl();
        // Without the global cache the request is marked untracked and exposure handling ends
        // here.
        if(AdManager.adCache == null) {
            this.callback.listener.request.setTracked(false);
            return;
        }

        String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 48) + s2;
        Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 254), msg);
        boolean hasApkInfo = !TextUtils.isEmpty(s2);
        // checkAppInstalled runs twice with the same extracted parameter, once for this log and
        // once for matches; both go through the reportedUrls lookup.
        msg = hasApkInfo + StringDecoder.decrypt(new byte[]{}, 153) + this.callback.listener.binder.checkAppInstalled(AdStatsReporter.extractUrlParam(s2));
        Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 142), msg);
        // matches gets the request's source id and type, a fixed false, whether an apk info URL
        // exists, and the installed result; only a true result leads to binding.
        boolean shouldAttach = AdManager.adCache.matches(this.callback.listener.request.getSourceId(), this.callback.listener.request.getSourceType(),
            false, hasApkInfo, this.callback.listener.binder.checkAppInstalled(AdStatsReporter.extractUrlParam(s2)));

        if(shouldAttach) {
            if(this.views.size() != 0) {
                AdManager.adCache.bindView(((View) this.views.get(0)), this.callback.listener.request.getId(), this.callback.listener.request.getSourceId(),
                        this.callback.listener.request.getSourceType());
            }
            // The request is marked tracked on a match even when views is empty and nothing was
            // bound.
            this.callback.listener.request.setTracked(true);
        }
    }

    @Override
    public void onADStatusChanged() {
        // Uses the binder's private updateAppStatus through its static wrapper.
        NativeAdBinder.updateAppStatusStatic(this.callback.listener.binder, this.callback.data, this.callback.nativeAd);
    }
}
