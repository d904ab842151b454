/*
 * Requests one feed ad per AdRequest from the feed-ad SDK, wraps the returned ad in a NativeAd
 * carrying its title, images, logo and render type, and forwards the SDK's video, download, click
 * and show events to the listeners held by that NativeAd and to the request. Loaded SDK ads are
 * kept in feedAdMap under the request id, which loadAd's callbacks, release and the close listener
 * all share. Bidding requests are not delivered at once: a load callback delivers the ad on onWin
 * or sends a loss notice on onFail, and the bid price is read from the ad's extra info. Server
 * parameters on the request can add a prime ad unit and a load sequence to the slot, gated by
 * retryCount.
 */
package ad.express.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.text.codec.StringDecoder;
import com.runtime.RuntimeInfo;
import com.quaneto.adapter.HeadlineAdAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.express.loader.res.Drawables;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import app.messaging.tracking.AdManager;
import app.messaging.tracking.cache.AdCache;
import app.nativead.ui.AdViewFactory;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad loader for SDK feed ads, keeping per-request state across asynchronous SDK callbacks.
 */
public class NativeFeedLoader extends BaseAdLoader {

    /**
     * Set from the first request's code id whose server config has status 1, then reused as the
     * prime unit for every later request; nothing here resets it.
     */
    public String primeRit;
    /**
     * Smaller of the two screen dimensions, recomputed at the start of each loadAd.
     */
    public int maxLoadCount;
    /**
     * Counts bidding loads that skipped the prime-unit setup; reset to 0 each time the setup is
     * applied.
     */
    public int retryCount;

    /**
     * Request id to loaded SDK ad; a missing id yields null from get, which every reader checks
     * before use.
     */
    public SparseArray<TTFeedAd> feedAdMap = new SparseArray<>();

    /**
     * Builds the ad slot, optionally adds prime settings from the server config, then loads and
     * handles the result asynchronously.
     */
    public void loadAd(final AdRequest request) {
        initMaxLoadCount();

        // One ad per call in preload mode with deep links allowed; the prime settings below are
        // added to this builder before build.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // A null or empty server value skips all prime handling and the plain slot is loaded.
        String server = request.getParam(StringDecoder.decode(new byte[]{}, 2));
        if (!TextUtils.isEmpty(server)) {
            try {
                JSONObject serverCfg = new JSONObject(server);
                // Stays 0 when its key is absent, because the inner catch lets processing
                // continue; 0 turns off the retry gate so the prime setup is applied every time.
                int maxCountOfToutiao = 0;
                // A missing status key throws to the outer catch, which skips prime handling but
                // still loads the ad.
                int status = serverCfg.getInt(app.crypt.StringDecoder.decrypt2(new byte[]{}, 4));
                try {
                    maxCountOfToutiao = serverCfg.getInt(StringDecoder.decode(new byte[]{}, 211));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 1) {
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // Example with a maximum of 3 on bidding loads: retryCount 0 gives 1<3 so it
                    // becomes 1; 1 gives 2<3 so it becomes 2; 2 gives 3<3 false, so the prime
                    // setup runs and the count resets, applying it on every third load.
                    // Non-bidding loads always take the else branch.
                    if (maxCountOfToutiao != 0 && request.isBidding() && retryCount + 1 < maxCountOfToutiao) {
                        retryCount++;
                    } else {
                        if (request.isBidding()) {
                            Logger2.debug(HeadlineAdAdapter.TAG, request.getSlotName() + StringDecoder.decode(new byte[]{}, 27) + maxCountOfToutiao);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence is a request parameter parsed as an integer.
                        builder.setAdloadSeq(Integer.valueOf(request.getParam(app.crypt.StringDecoder.decrypt2(new byte[]{}, 127))));
                        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 34) + primeRit + StringDecoder.decode(new byte[]{}, 26) + request.getParam(StringDecoder.decode(new byte[]{}, 98)));
                        // Restarts the count so the next bidding cycle again waits the full
                        // maximum.
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Built only after the config handling so any prime unit and load sequence are part of the
        // slot.
        final AdSlot slot = builder.build();
        TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            // Reports the SDK error code as a string together with its message.
            public void onError(int code, String message) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 129) + request.getType() + StringDecoder.decode(new byte[]{}, 194) + code + app.crypt.StringDecoder.decrypt2(new byte[]{}, 83) + message);
                request.onLoadFailed(String.valueOf(code), message);
            }

            public void onFeedAdLoad(List<TTFeedAd> ad) {
                // A null or empty list, or a null first entry, fails the request before anything
                // is stored or marked loaded.
                if (ad == null || ad.size() <= 0 || ad.get(0) == null) {
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 252) + request.getRequestId());
                    request.onLoadFailed("", app.crypt.StringDecoder.decrypt2(new byte[]{}, 3));
                    return;
                }
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 238) + request.getType() + app.crypt.StringDecoder.decrypt2(new byte[]{}, 205));
                final TTFeedAd nativeAd = ad.get(0);
                // Only the first ad is used; it is stored before markLoaded so release and the
                // close listener can find it from here on.
                feedAdMap.put(request.getRequestId(), nativeAd);
                request.markLoaded();
                // Copies one extra-info value into the request's extras, and only when it is
                // non-empty.
                if (nativeAd!=null && nativeAd.getMediaExtraInfo() != null) {
                    if (!TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 141)))) {
                        request.putExtra(StringDecoder.decode(new byte[]{}, 155), (String) nativeAd.getMediaExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 42)));
                    }
                }

                // Bidding requests report a value from the ad's extra info, others the request
                // price; string concatenation turns a null value into the text null.
                if (request.isBidding()) {
                    Inspent.tjEvent(request, nativeAd.getMediaExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 240)) + "");
                } else {
                    Inspent.tjEvent(request, request.getPrice() + "");
                }

                final NativeAd nativeAd2 = new NativeAd(AdManager2.getInstance().getApplication(), request);
                nativeAd2.setData(nativeAd);
                // Falls back to a bundled drawable when the SDK gives no logo bitmap.
                Bitmap logoBitmap = nativeAd.getAdLogo();
                if (logoBitmap == null) {
                    logoBitmap = BitmapFactory.decodeResource(AdManager2.getInstance().getApplication().getResources(), Drawables.db);
                }
                nativeAd2.setLogoBitmap(logoBitmap);
                nativeAd2.setTitle(nativeAd.getTitle());
                nativeAd2.setDesc(nativeAd.getDescription());
                nativeAd2.setButtonText(nativeAd.getButtonText());
                nativeAd2.setIconUrl(nativeAd.getIcon().getImageUrl());
                List<String> urls = new ArrayList<>();
                // Null image entries are skipped; the remaining URLs keep the SDK's order.
                for (TTImage img : nativeAd.getImageList()) {
                    if (img != null) {
                        urls.add(img.getImageUrl());
                    }
                }
                nativeAd2.addImages(urls);

                Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 167) + nativeAd.getImageMode());
                // Modes 15 and 5 take the SDK-rendered view plus video forwarding; 16, 2 and 3 get
                // the same render type without a view; 4 gets another type; any other mode fails
                // the request and returns before any listener is set.
                switch (nativeAd.getImageMode()) {
                    case 15:
                    case 5:
                        nativeAd2.setRenderType(app.crypt.StringDecoder.decrypt2(new byte[]{}, 230));
                        final View adView = nativeAd.getAdView();

                        // Each forwarder reads nativeAd2's video listener at event time, so a
                        // listener set after loading still receives later events; events arriving
                        // with no listener are dropped.
                        nativeAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ad) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onVideoLoad();
                                }
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onVideoError(errorCode, StringDecoder.decode(new byte[]{}, 213) + extraCode);
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onVideoAdPaused();
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onVideoAdContinuePlay();
                                }
                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onProgressUpdate(current, duration);
                                }
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                if (nativeAd2.getVideoListener() != null) {
                                    nativeAd2.getVideoListener().onVideoAdComplete();
                                }
                            }
                        });

                        // The logged height is whatever the view measures at load time, before it
                        // is attached anywhere.
                        String msg = app.crypt.StringDecoder.decrypt2(new byte[]{}, 185) + adView.getHeight();
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 200), msg);
                        nativeAd2.setAdView(adView);
                        break;
                    case 16:
                    case 2:
                    case 3:
                        nativeAd2.setRenderType(app.crypt.StringDecoder.decrypt2(new byte[]{}, 230));
                        break;
                    case 4:
                        nativeAd2.setRenderType(app.crypt.StringDecoder.decrypt2(new byte[]{}, 215));
                        break;
                    default:
                        // The request was already marked loaded and its ad stays in feedAdMap
                        // until release removes it.
                        request.onLoadFailed("", StringDecoder.decode(new byte[]{}, 139));
                        return;
                }

                // Idle and pause events are ignored; the others are forwarded only when nativeAd2
                // has a download listener at that moment.
                nativeAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (nativeAd2.getDownloadListener() != null) {
                            if (totalBytes != 0) {
                                // Percent is computed in long before the cast, e.g. 512 of 2048
                                // bytes gives 51200/2048 = 25; a total of 0 is skipped so no
                                // division by zero occurs.
                                nativeAd2.getDownloadListener().onProgress((int) (currBytes * 100 / totalBytes));
                            }
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (nativeAd2.getDownloadListener() != null) {
                            // The failure code is always 0; the message joins the file and app
                            // names.
                            nativeAd2.getDownloadListener().onDownloadFailed(0, fileName + app.crypt.StringDecoder.decrypt2(new byte[]{}, 146) + appName);
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (nativeAd2.getDownloadListener() != null) {
                            nativeAd2.getDownloadListener().onDownloadFinished();
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (nativeAd2.getDownloadListener() != null) {
                            nativeAd2.getDownloadListener().onInstalled();
                        }
                    }
                });

                // Runs when the NativeAd is bound to a view: bidding requests with a stored ad
                // first send a win notice, then the SDK is given the views that trigger
                // interaction.
                nativeAd2.setExposureCallback(new AdInfo2.ExposureCallback() {
                    @Override
                    public void registerAd(final AdViewBinder binder, final List<View> views, final FrameLayout.LayoutParams info) {
                        final View uiView = binder.getRootView();
                        if (request.isBidding() && feedAdMap.get(request.getRequestId()) != null) {
                            // The win price is the ad's extra-info value passed through
                            // BoxAdLoader.randomLowDelay.
                            feedAdMap.get(request.getRequestId()).win((double) BoxAdLoader.randomLowDelay((Integer) feedAdMap.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 188))));
                        }
                        // The same view list serves as both the click views and the creative-click
                        // views.
                        nativeAd.registerViewForInteraction((ViewGroup) uiView, views, views, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 149) + request.getChannelName() + StringDecoder.decode(new byte[]{}, 175));
                                if (views.size() != 0) {
                                    View vv = views.get(0);
                                    if (vv != null) {
                                        vv.setTag(app.crypt.StringDecoder.decrypt2(new byte[]{}, 250));
                                    }
                                }
                                if (nativeAd2.getClickHandler() != null) {
                                    if (nativeAd2.getClickHandler().isClicked()) {
                                        nativeAd2.getClickHandler().putExtra(app.crypt.StringDecoder.decrypt2(new byte[]{}, 133), app.crypt.StringDecoder.decrypt2(new byte[]{}, 197));
                                        Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 28));
                                    } else {
                                        nativeAd2.getClickHandler().putExtra(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 136));
                                        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 32));
                                    }
                                    nativeAd2.getClickHandler().onClicked();
                                } else {
                                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 232));
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 232) + request.getChannelName() + app.crypt.StringDecoder.decrypt2(new byte[]{}, 147));
                                if (views.size() != 0) {
                                    View vv = views.get(0);
                                    if (vv != null) {
                                        vv.setTag(StringDecoder.decode(new byte[]{}, 102));
                                    }
                                }
                                if (nativeAd2.getClickHandler() != null) {
                                    if (nativeAd2.getClickHandler().isClicked()) {
                                        nativeAd2.getClickHandler().putExtra(app.crypt.StringDecoder.decrypt2(new byte[]{}, 165), app.crypt.StringDecoder.decrypt2(new byte[]{}, 60));
                                        Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 173));
                                    } else {
                                        nativeAd2.getClickHandler().putExtra(StringDecoder.decode(new byte[]{}, 27), app.crypt.StringDecoder.decrypt2(new byte[]{}, 43));
                                        Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 242));
                                    }
                                    nativeAd2.getClickHandler().onClicked();
                                } else {
                                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 81));
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 153) + request.getChannelName() + app.crypt.StringDecoder.decrypt2(new byte[]{}, 38));
                                if (request.getType() != null && request.getChannelName().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 166))) {
                                    request.handleShowMatch();
                                }

                                request.onShow();

                                Inspent.tjShowEvent(request);

                                if (views != null && views.size() > 0) {
                                    Logger2.debug(HeadlineAdAdapter.TAG, (views.get(0) + StringDecoder.decode(new byte[]{}, 150)) + (AdManager.adCache != null));
                                }

                                // With a cache that matches, the first view is bound and the
                                // request marked tracked; a cache that does not match leaves the
                                // tracked flag unchanged; no cache sets it false.
                                AdCache adCache = AdManager.adCache;
                                if (adCache != null) {
                                    if (adCache.matches(request.getAdId(), request.getChannelName(), false, false, false)) {
                                        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 53));
                                        if (views.size() > 0) {
                                            AdManager.adCache.bindView(views.get(0), request.getRequestId(), request.getAdId(), request.getChannelName());
                                        }
                                        request.setTracked(true);
                                    }
                                } else {
                                    request.setTracked(false);
                                }
                            }
                        });
                    }
                });

                Logger2.debug(HeadlineAdAdapter.TAG, request.getSlotName() + app.crypt.StringDecoder.decrypt2(new byte[]{}, 236) + RuntimeInfo.getRunMode());

                // Slots whose name contains a decoded substring are shown immediately through the
                // view factory at index 0.
                if (request.getSlotName().contains(StringDecoder.decode(new byte[]{}, 174))) {
                    AdViewFactory.showAdView(nativeAd2, 0);
                }

                // Closing drops the map entry and destroys the SDK ad, so later win or loss
                // lookups for this request find nothing.
                request.setNativeCloseListener(new AdRequest.NativeCloseListener() {
                    public void nativeClose() {
                        if (nativeAd != null) {
                            feedAdMap.remove(request.getRequestId());
                            nativeAd.destroy();
                        }
                    }
                });

                Logger2.debugTraced(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 187) + nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 228)));

                // Non-bidding requests are delivered now; bidding ones wait for the outcome
                // callback below.
                if (!request.isBidding()) {
                    request.onLoadSuccess(nativeAd2);
                } else {
                    if (nativeAd == null) {
                        request.onLoadFailed("", StringDecoder.decode(new byte[]{}, 134));
                    } else {
                        // Registered before the bid price is set on the request; onFail sends a
                        // loss notice and forgets the ad, onWin delivers the wrapped ad.
                        request.setLoadCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 35));
                                if (feedAdMap.get(request.getRequestId()) != null) {
                                    // The loss price is the ad's extra-info value passed through
                                    // BoxAdLoader.randomHighDelay.
                                    feedAdMap.get(request.getRequestId()).loss((double) BoxAdLoader.randomHighDelay((Integer) feedAdMap.get(request.getRequestId()).getMediaExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 168))), StringDecoder.decode(new byte[]{}, 157), null);
                                }
                                feedAdMap.remove(request.getRequestId());
                            }

                            @Override
                            public void onWin() {
                                Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                                request.onLoadSuccess(nativeAd2);
                            }
                        });
                        // Without a price in the extra info the bidding request fails and no bid
                        // price is set.
                        if (nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 31)) != null) {
                            request.setBidPrice((Integer) nativeAd.getMediaExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 219)));
                        } else {
                            request.onLoadFailed("", StringDecoder.decode(new byte[]{}, 11));
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a loss notice only for bidding requests whose ad is still stored; removal runs every
     * time, so a second release of the same request does nothing further.
     */
    @Override
    public void release(AdRequest request) {
        if (request.isBidding() && feedAdMap.get(request.getRequestId()) != null) {
            feedAdMap.get(request.getRequestId()).loss((double) BoxAdLoader.randomHighDelay((Integer) feedAdMap.get(request.getRequestId()).getMediaExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 24))), StringDecoder.decode(new byte[]{}, 39), null);
        }
        feedAdMap.remove(request.getRequestId());
    }

    /**
     * Only logs and notifies the request; the map entry and SDK ad are released by the native
     * close listener, not here.
     */
    @Override
    public void closeAd(AdRequest request) {
        Logger2.debug(HeadlineAdAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 86));
        request.onClosed();
    }

    /**
     * Keeps the smaller of the two screen dimensions, e.g. 1080 and 2340 gives 1080 whichever
     * order they come in.
     */
    public void initMaxLoadCount() {
        IntPair pair = DeviceInfo.getScreenSize(AdManager2.getInstance().getApplication());
        maxLoadCount = pair.getFirst();
        int max = pair.getSecond();
        if (maxLoadCount > max) {
            maxLoadCount = max;
        }
    }

}
