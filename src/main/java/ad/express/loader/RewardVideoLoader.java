/*
 * Loads, stores and shows rewarded video ads through TTAdSdk, using a SparseArray keyed by each
 * request's key that loadAd, reportLoss, showAd and discardAd all share. loadAd builds an AdSlot
 * from the request and an optional JSON config. The SDK callbacks then store the loaded ad, and
 * either report a price for bidding requests or mark the request cached. showAd reports a win for
 * bidding requests, attaches interaction and download listeners, and shows the ad on the current
 * activity's UI thread. Closing the ad reports reward success or failure from one shared flag and
 * drops the stored ad.
 */
package ad.express.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.d.wa.TextDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import app.config.ini.IniConfig;
import app.config.xml.BannerView;
import ad.crypt.strings.codec.StringDecoder;
import ads.sdk.internal.launch.SdkManager;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends SplashPlaceholder {

    /**
     * Filled by loadScreenSize on the first loadAd call and passed to setImageAcceptedSize; stays
     * 0 until then.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * One flag for the whole loader, not per request: set by onVideoComplete and onRewardVerify in
     * showAd's listener, read and reset in onAdClose.
     */
    public boolean rewarded=false;
    /**
     * Ads by request key: added in onRewardVideoAdLoad, removed on bidding loss, close, discard or
     * reportLoss.
     */
    public final SparseArray<TTRewardVideoAd> loadedAds=new SparseArray<>();
    /**
     * Only the value 1 is checked, so only the very first loadAd call is delayed.
     */
    public int requestCount=0;
    /**
     * Set from the first request's code id once prime mode is enabled and never cleared, so later
     * requests reuse that id even if their own code id differs.
     */
    public String primeRit;
    /**
     * Counts bidding requests that skipped the prime settings; reset to 0 each time they are
     * applied.
     */
    public int retryCount;

    public void loadAd(final AdRequest request) {
        // On the first call the screen is measured and the same request is reposted after 2000 ms,
        // so imageWidth and imageHeight are set before any slot is built; the repost sees
        // requestCount 2 and continues. new Handler() binds to the calling thread's Looper, so
        // that thread must have one.
        requestCount++;
        if(requestCount==1){
            loadScreenSize();
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    loadAd(request);
                }
            }, 2000L);
            return;
        }
        //1:竖屏 2：横屏
        int orientation=BannerView.getInstance().getMarginPx()==0? 2:1;
        // Media extra JSON with the request id and ad type; if a put fails the trace is printed
        // and the slot is still built with whatever fields were added.
        JSONObject dataJson=new JSONObject();
        try {
            dataJson.put(StringDecoder.decrypt2(new byte[]{},98),request.getRequestId());
            dataJson.put(TextDecoder.decode(new byte[]{},21),request.getAdType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},244)+dataJson.toString());
        // Express size is fixed at 500 by 500 and the slot is a preload; only image size,
        // orientation and media extra vary by device and request.
        final AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(request.getCodeId()).setSupportDeepLink(true).setExpressViewAcceptedSize(500.0F, 500.0F).setImageAcceptedSize(imageWidth, imageHeight).setUserID(com.device.DeviceInfo.getDeviceIdentifier2()).setMediaExtra(dataJson.toString()).setOrientation(orientation).setAdLoadType(TTAdLoadType.PRELOAD);
        // Empty or null config skips the whole prime block and the slot is built without prime
        // settings.
        String params = request.getConfigValue(StringDecoder.decrypt2(new byte[]{},150));
        if(!TextUtils.isEmpty(params)){
            try {
                JSONObject prime=new JSONObject(params);
                // A missing enable key throws and drops to the outer catch, skipping prime for
                // this load, while a missing retry key only leaves retryTime at 0.
                int primeEnabled=prime.getInt(StringDecoder.decrypt2(new byte[]{},127));
                int retryTime=0;
                try {
                    retryTime = prime.getInt(StringDecoder.decrypt2(new byte[]{},10));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(primeEnabled==1){
                    if(primeRit==null){
                        primeRit=request.getCodeId();
                    }
                    // Example with retryTime 3 on bidding requests: retryCount 0 gives 1<3, count
                    // becomes 1, no prime; next call 2<3, count becomes 2; third call 3<3 is
                    // false, so prime is applied and count resets to 0. Non-bidding requests, or
                    // retryTime 0, apply prime on every load.
                    if(retryTime!=0 && request.isBidding() && ((retryCount+1)<retryTime)){
                        retryCount++;
                    }else{
                        if(request.isBidding()){
                            Logger2.debug(HeadlineAdAdapter.TAG, request.getAdType()+StringDecoder.decrypt2(new byte[]{},133)+retryTime);
                        }
                        builder.setPrimeRit(primeRit);
                        // The config value must be a decimal integer string; otherwise
                        // Integer.valueOf throws NumberFormatException, which the JSONException
                        // catch does not handle.
                        builder.setAdloadSeq(Integer.valueOf(request.getConfigValue(TextDecoder.decode(new byte[]{},113))));
                        Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},74) +primeRit+ StringDecoder.decrypt2(new byte[]{},75) +request.getConfigValue(StringDecoder.decrypt2(new byte[]{},121)));
                        retryCount=0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdSlot adSlot = builder.build();
        // A new TTAdNative is created from the application context for every load.
        TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},84)+ message);
                // The SDK error code is forwarded as a string along with its message.
                request.reportError(String.valueOf(code),message);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},136));
                // Non-bidding requests are marked cached at once; bidding requests only reach
                // notifyCached through onWin of the callback installed here.
                if(request.isBidding()){
                    if(ttRewardVideoAd==null){
                        request.reportError("",StringDecoder.decrypt2(new byte[]{},95));
                    }else{
                        // onFail reports a loss to the SDK for the stored ad, passing a value
                        // derived from its media extra through randomHighDelay, then removes the
                        // entry; the removal runs even when nothing was stored.
                        request.setLoadCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                if(loadedAds.get(request.getKey())!=null){
                                    loadedAds.get(request.getKey()).loss((double) BoxAdLoader.randomHighDelay((Integer)loadedAds.get(request.getKey()).getMediaExtraInfo().get(StringDecoder.decrypt2(new byte[]{},5))),TextDecoder.decode(new byte[]{},89),null);
                                }
                                loadedAds.remove(request.getKey());
                            }

                            @Override
                            public void onWin() {
                                request.notifyCached();
                            }
                        });
                        // A price in the media extra is reported for the auction; without it the
                        // bidding request fails with an empty code.
                        if(ttRewardVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},172))!=null){
                            request.reportPrice((Integer) ttRewardVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},17)));
                        }else{
                            request.reportError("",StringDecoder.decrypt2(new byte[]{},224));
                        }
                    }
                }else{
                    request.notifyCached();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Copies one media extra string into the request extras when present, notifies
                // loaded, sends a tracking event carrying the bid value from media extra or the
                // request's own price, and stores the ad under the request key that onFail,
                // reportLoss and showAd look up.
                Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},69)+request.getKey());
                if(ttRewardVideoAd!=null){
                    if(ttRewardVideoAd.getMediaExtraInfo()!=null && !TextUtils.isEmpty((String) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt2(new byte[]{},186)))){
                        request.setExtra(TextDecoder.decode(new byte[]{},114),(String) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decrypt2(new byte[]{},76)));
                    }
                }
                request.notifyLoaded();
                Inspent.tjEvent(request,request.isBidding()?ttRewardVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},189))+"":request.getPrice()+"");
                loadedAds.put(request.getKey(),ttRewardVideoAd);
                assert ttRewardVideoAd != null;
                // Listener for the play-again round only; it maps show to notifyShowStart, bar
                // click to notifyVideoClick, and completion or a verified reward to
                // markRewarded(true), separately from the main listener set in showAd.
                ttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},169));
                        request.notifyShowStart();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},236));
                        request.notifyVideoClick();
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},138));
                        request.markRewarded(true);
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},239));
                        if(b){
                            request.markRewarded(true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }
                });
            }
        });
    }
    @Override
    public void reportLoss(AdRequest request) {
        // Same loss report as onFail in the cached callback, but only for bidding requests; the
        // entry is removed either way.
        if(request.isBidding() && loadedAds.get(request.getKey())!=null){
            loadedAds.get(request.getKey()).loss((double) BoxAdLoader.randomHighDelay((Integer)loadedAds.get(request.getKey()).getMediaExtraInfo().get(StringDecoder.decrypt2(new byte[]{},88))),TextDecoder.decode(new byte[]{},65),null);
        }
        loadedAds.remove(request.getKey());
    }
    @Override
    public void showAd(final AdRequest request, final ActivityHost activityHost) {
        final TTRewardVideoAd ttRewardVideoAd = loadedAds.get(request.getKey());
        // The win is reported before the activity check below, so it is sent even when the ad then
        // cannot be shown.
        if(request.isBidding() && ttRewardVideoAd!=null){
            ttRewardVideoAd.win((double) BoxAdLoader.randomLowDelay((Integer) ttRewardVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},0))));
        }
        // Needs both a stored ad and a host activity, though the ad is then shown on SdkManager's
        // current activity rather than on the host's.
        if(ttRewardVideoAd!=null && activityHost!=null && activityHost.getActivity()!=null){
            Logger2.debugTraced(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},48));
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {

                    // Notifies shown, sends the show tracking event and uploads the request's
                    // report data.
                    request.notifyShown();
                    Inspent.tjShowEvent(request);
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},206));
                    IniConfig.uploadReport(request.getReportData());
                }

                @Override
                public void onAdVideoBarClick() {
                    Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},45)+ttRewardVideoAd.getInteractionType());
                    // The toast appears only for interaction type 3; every bar click is still
                    // forwarded.
                    if(ttRewardVideoAd.getInteractionType() == 3){
                        Toast.makeText(AdManager2.getInstance().getApplication(),TextDecoder.decode(new byte[]{},245), Toast.LENGTH_SHORT).show();
                    }
                    request.notifyBarClick();
                }

                @Override
                public void onAdClose() {
                    Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},137));
                    // The outcome rests on the shared flag set during playback; it is cleared
                    // after a success, then the ad is dropped and closed is notified after the
                    // outcome.
                    if(rewarded){
                        request.notifyRewardSuccess();
                        rewarded=false;
                    }else{
                        request.notifyFail("",TextDecoder.decode(new byte[]{},222));
                    }
                    loadedAds.remove(request.getKey());
                    request.notifyClosed();
                }

                @Override
                public void onVideoComplete() {
                    // Completion alone sets the flag, even without reward verification.
                    rewarded=true;
                    Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},149));
                }
                @Override
                public void onVideoError() {
                    Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},199));
                }

                @Override
                public void onRewardVerify(boolean rewarded, int count, String name, int errorCode, String s) {
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},170) + rewarded + StringDecoder.decrypt2(new byte[]{},229) + count + TextDecoder.decode(new byte[]{},249) + name);
                    // The parameter shadows the field, hence the qualified name; a false verdict
                    // here overwrites an earlier completion, so whichever of the two callbacks
                    // arrives last decides the outcome.
                    RewardVideoLoader.this.rewarded=rewarded;
                    request.notifyRewardVerified();
                }

                @Override
                public void onSkippedVideo() {
                    Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},154));
                    // Fails only when no reward is recorded yet; onAdClose later still takes its
                    // own branch on the same flag.
                    if(!rewarded){
                        request.notifyFail("",TextDecoder.decode(new byte[]{},153));
                        Toast.makeText(AdManager2.getInstance().getApplication(),TextDecoder.decode(new byte[]{},26), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},11) + b + StringDecoder.decrypt2(new byte[]{},158) + i);
                }
            });
            // The download listener only logs pause, failure and completion; the other events do
            // nothing.
            ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},140));

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger2.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},53)+ appName + StringDecoder.decrypt2(new byte[]{},191) + fileName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},224)+ appName + StringDecoder.decrypt2(new byte[]{},182) + fileName);

                }
                @Override
                public void onInstalled(String fileName, String appName) {

                }
            });

            // showRewardVideoAd runs on the UI thread of SdkManager's current activity.
            SdkManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ttRewardVideoAd.showRewardVideoAd(SdkManager.getInstance().getCurrentActivity());
                }
            });

        }else{
            // The ad, if any, stays stored in this branch; only the failed condition is logged.
            if(ttRewardVideoAd==null){
                Logger2.debugTraced(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},67));
            }else{
                Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decrypt2(new byte[]{},232));
            }

        }

    }
    @Override
    public void discardAd(AdRequest request) {
        // Drops the stored ad without reporting a loss to the SDK.
        loadedAds.remove(request.getKey());
    }
    //初始化屏幕尺寸
    public void loadScreenSize() {
        // The application context gives the screen size; its first value becomes imageWidth and
        // its second imageHeight.
        Context context = AdManager2.getInstance().getApplication();
        IntPair screenSize = DeviceInfo.getScreenSize(context);
        imageWidth = screenSize.getFirst();
        imageHeight = screenSize.getSecond();
    }
}
