/*
 * Shows full-screen splash ads through the SDK's SplashAD in two ways. The direct path, show,
 * inflates a splash layout into a host container and calls fetchAndShow, which fetches and
 * displays in one step; while no AdRequest is set, its callbacks become reportEvent calls keyed by
 * posId. The preloaded path, preload, only fetches, stores the ad in pendingAds by request id and
 * drives bidding through the request. showWithHost later takes that ad out of the map and gives it
 * to showInContainer, which shows it after the first layout pass. Close paths go through
 * hideSplash or release, which detach the layout, cancel the six-second timeout and clear
 * splashShown.
 */
package app.ads.interstitial2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.wa.StringDecoder;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.shjdha.android.R;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import app.config.xml.BannerView;
import app.strings.TextCipher;
import app.toast.AdViewHelper;
import app.util.Logger2;

public class SplashAdManager extends AdConfigManager {

    /**
     * Shared instance; the constructor overwrites it, so the most recently built manager is the
     * one getInstance returns.
     */
    private static SplashAdManager instance;
    private ViewGroup container;
    private TextView countdownView;
    private RelativeLayout splashLayout;
    /**
     * Request that receives splash events; while null, the direct-path callbacks report events
     * through AdRequest.reportEvent instead. Only showInContainer sets it, and hideSplash closes
     * it.
     */
    private AdRequest listener = null;
    private String posId = "";
    /**
     * True from the start of show or showInContainer until release; the timeout runnable and the
     * dismissal report both check it.
     */
    public boolean splashShown = false;
    /**
     * Set once a direct-path ad presents; hideSplash sends the dismissal event only when this and
     * splashShown are both true.
     */
    private boolean reported = false;
    /**
     * Preloaded ads keyed by request id, filled by preload and emptied one entry at a time by
     * showWithHost.
     */
    private final SparseArray<SplashAD> pendingAds = new SparseArray<>();

    public SplashAdManager() {
        SplashAdManager.instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * Builds an ad that fetches and displays in one step inside adContainer, unlike preload, which
     * only fetches. Each callback forwards to listener when it is set and otherwise reports
     * against posId.
     */
    private void fetchAndShow(Activity activity, ViewGroup adContainer, String placementId) {
        SplashAD splashAD = new SplashAD(activity, placementId, new SplashADListener() {
            @Override
            public void onADClicked() {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 121), StringDecoder.decrypt(new byte[]{}, 128));
                if (listener != null) {
                    listener.onClicked();
                } else {
                    AdRequest.reportEvent(StringDecoder.decrypt(new byte[]{}, 75), AdRequest.AdEventType.CLICKED, posId);
                }
            }

            @Override
            public void onADDismissed() {
                Logger2.debug(TextCipher.decode(new byte[]{}, 252), TextCipher.decode(new byte[]{}, 91));
                // hideSplash closes the listener, may report the dismissal, and releases the
                // layout and timeout.
                hideSplash();
            }

            @Override
            public void onADExposure() {
                Logger2.debug(TextCipher.decode(new byte[]{}, 99), TextCipher.decode(new byte[]{}, 192));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String msg = TextCipher.decode(new byte[]{}, 102) + expireTimestamp;
                Logger2.debug(TextCipher.decode(new byte[]{}, 161), msg);
                if (listener != null) {
                    listener.onLoaded();
                } else {
                    AdRequest.reportEvent(TextCipher.decode(new byte[]{}, 253), AdRequest.AdEventType.LOADED, posId);
                    AdRequest.reportEvent(StringDecoder.decrypt(new byte[]{}, 44), AdRequest.AdEventType.READY, posId);
                }
            }

            @Override
            public void onADPresent() {
                Logger2.debug(TextCipher.decode(new byte[]{}, 238), TextCipher.decode(new byte[]{}, 9));
                if (listener != null) {
                    listener.onPresent();
                } else {
                    AdRequest.reportEvent(StringDecoder.decrypt(new byte[]{}, 187), AdRequest.AdEventType.PRESENTED, posId);
                }
                // Marks the ad as seen so that a later hideSplash reports DISMISSED.
                reported = true;
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                String msg = TextCipher.decode(new byte[]{}, 121) + millisUntilFinished + TextCipher.decode(new byte[]{}, 195);
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 139), msg);
                // Math.round on seconds as a float: 1499 ms gives 1 and 1500 ms gives 2.
                countdownView.setText(String.format(StringDecoder.decrypt(new byte[]{}, 167), Math.round(millisUntilFinished / 1000f)));
                // Close the splash once the countdown shows zero
                if (countdownView.getText().toString().contains(String.valueOf(0))) {
                    // Only the lower half of a second closes the splash: at 400 ms the rounded
                    // value is 0 and 400 % 1000 is 400, below 500, so hideSplash runs.
                    if (millisUntilFinished % 1000 < 500) {
                        Logger2.debugTraced(TextCipher.decode(new byte[]{}, 28), StringDecoder.decrypt(new byte[]{}, 204));
                        hideSplash();
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = TextCipher.decode(new byte[]{}, 55) + error.getErrorCode() + TextCipher.decode(new byte[]{}, 67) + error.getErrorMsg();
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 157), msg);
                // The layout is removed and the listener closed before the error code, turned into
                // a string, is passed on.
                hideSplash();
                if (listener != null) {
                    listener.onError("" + error.getErrorCode(), error.getErrorMsg());
                } else {
                    AdRequest.reportEvent(StringDecoder.decrypt(new byte[]{}, 43), AdRequest.AdEventType.FAILED, posId);
                }
            }
        }, 0);
        splashAD.fetchAndShowIn(adContainer);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void show(String splashPosId, String appId, String singleAdFlag) {
        Logger2.debug(TextCipher.decode(new byte[]{}, 223), TextCipher.decode(new byte[]{}, 76));
        // The SDK is initialised before the ids are checked, and splashShown is raised even on the
        // failure path, so hideSplash's release lowers it again.
        AdSdkInitializer.init(appId);
        splashShown = true;
        // A null or empty id fails and closes the listener, if one is set, and tears down any
        // layout without fetching.
        if (appId == null || appId.length() == 0 || splashPosId == null || splashPosId.length() == 0) {
            if (listener != null) {
                listener.fail("", StringDecoder.decrypt(new byte[]{}, 74));
                listener.close();
            }
            hideSplash();
            return;
        }
        posId = splashPosId;
        // The splash layout is inflated from the current activity and stretched to fill a
        // container that AdManager2 returns for a key.
        splashLayout = (RelativeLayout) AdManager2.getInstance().currentActivity().getLayoutInflater().inflate(R.layout.a1_gdt_splash, null);
        AdManager2.getInstance().getContainer(StringDecoder.decrypt(new byte[]{}, 116)).addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = splashLayout.findViewById(R.id.e4w);


        // A default view from BannerView, when not null, goes into the ad container before the
        // fetch starts.
        View adView = BannerView.getInstance().createDefaultView(AdManager2.getInstance().currentActivity(), false);
        if (adView != null) {
            container.addView(adView);
        }

        countdownView = splashLayout.findViewById(R.id.gn4);
        // The countdown stays invisible; onADTick still sets its text and reads it back to decide
        // when to close.
        countdownView.setVisibility(View.INVISIBLE);

        fetchAndShow(AdManager2.getInstance().currentActivity(), container, splashPosId);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the manager; it runs
     * the splash timeout.
     */
    private final Handler handler = new Handler();
    /**
     * Closes the splash only if it is still up. release also removes this callback, so a splash
     * already torn down is not closed again.
     */
    private final Runnable timeoutRunnable = () -> {
        if (splashShown) hideSplash();
    };

    /**
     * Shows an already loaded ad in a fresh layout handed to the host. Any earlier layout is first
     * removed from its parent and its listener closed, so one splash and one active request exist
     * at a time.
     */
    public void showInContainer(ActivityHost host, SplashAD splashAd, AdRequest request) {
        splashShown = true;
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 16), StringDecoder.decrypt(new byte[]{}, 120));
        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (parent != null) {
                parent.removeView(splashLayout);
            }
            if (listener != null) {
                listener.close();
            }
        }
        // From here on, hideSplash closes this request.
        listener = request;
        splashLayout = (RelativeLayout) host.getActivity().getLayoutInflater().inflate(R.layout.a1_gdt_splash, null);
        host.onViewEvent(splashLayout, TextCipher.decode(new byte[]{}, 151));
        container = splashLayout.findViewById(R.id.e4w);
        countdownView = splashLayout.findViewById(R.id.gn4);
        countdownView.setVisibility(View.INVISIBLE);

        container.setVisibility(View.VISIBLE);
        // Showing waits for the first layout pass so the container has its real height, which is
        // logged. The listener then removes itself, so the ad is shown and the timeout posted only
        // once.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String msg = TextCipher.decode(new byte[]{}, 7) + container.getHeight();
                Logger2.debug(TextCipher.decode(new byte[]{}, 160), msg);
                splashAd.showAd(container);
                // Hide the splash if it is still showing after six seconds
                handler.postDelayed(timeoutRunnable, 6000);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void showFromCache(AdRequest request) {
        // Passes the cache and the request to the inherited reportLoss without showing anything.
        reportLoss(pendingAds, request);
    }

    public void showWithHost(AdRequest request, ActivityHost host) {
        // Without a host activity the request fails at once, and any preloaded ad for it stays in
        // pendingAds.
        if (host == null || host.getActivity() == null) {
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 31), StringDecoder.decrypt(new byte[]{}, 61));
            request.fail("", StringDecoder.decrypt(new byte[]{}, 32));
            return;
        }
        // Looks up the ad that preload stored under this request's id; a missing entry fails the
        // request.
        SplashAD splashAd = pendingAds.get(request.getId());
        if (splashAd != null) {
            showInContainer(host, splashAd, request);
            reportWin(pendingAds, request);
            // The entry is removed after showing, so a second call with the same id fails.
            pendingAds.remove(request.getId());
        } else {
            request.fail("", TextCipher.decode(new byte[]{}, 39));
        }
    }

    /**
     * Closes the listener, reports DISMISSED only for a presented direct-path ad, then releases.
     * The report comes before release because release clears splashShown.
     */
    public void hideSplash() {
        if (listener != null) {
            listener.close();
        }
        if (reported && splashShown) {
            AdRequest.reportEvent(TextCipher.decode(new byte[]{}, 138), AdRequest.AdEventType.DISMISSED, posId);
        }
        release();
    }

    public void dismissAndClear(AdRequest adRequest) {
        // Closes the given request, then releases through getInstance() rather than through this
        // object.
        adRequest.close();
        getInstance().release();
    }

    public void release() {
        // Detaches the layout through AdViewHelper, drops the reference, cancels a pending timeout
        // and lowers splashShown; listener and reported keep their values.
        AdViewHelper.detach(splashLayout);
        splashLayout = null;
        handler.removeCallbacks(timeoutRunnable);
        splashShown = false;
    }

    /**
     * Set when a preloaded ad presents and cleared when that ad is dismissed.
     */
    private boolean adPresented = false;

    public void preload(AdRequest request) {
        // Built with the application rather than an activity, because this step only fetches and
        // display comes later through showAd.
        SplashAD splashAd = new SplashAD(AdManager2.getInstance().getApplication(), request.getPosId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 69), StringDecoder.decrypt(new byte[]{}, 124));
                request.onClicked();
            }

            @Override
            public void onADDismissed() {
                Logger2.debug(TextCipher.decode(new byte[]{}, 246), TextCipher.decode(new byte[]{}, 63));
                // A presentation seen earlier is passed to listener at dismissal time, and then
                // the flag is cleared.
                if (adPresented) {
                    listener.onPresent();
                    adPresented = false;
                }
                getInstance().hideSplash();
            }

            @Override
            public void onADExposure() {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 0), StringDecoder.decrypt(new byte[]{}, 127));
                request.onExposure();
                AdStatsReporter.uploadRecords(request);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String msg = StringDecoder.decrypt(new byte[]{}, 243) + expireTimestamp;
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 249), msg);
                // The ad is read back from pendingAds, where it was stored before the fetch began.
                SplashAD splashAd = pendingAds.get(request.getId());
                if (splashAd != null) {
                    String apkInfoUrl = splashAd.getApkInfoUrl();
                    Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 56), TextCipher.decode(new byte[]{}, 22) + apkInfoUrl);
                    if (splashAd != null) {
                        if (splashAd.getExtraInfo() != null) {
                            if (!TextUtils.isEmpty((String) splashAd.getExtraInfo().get(TextCipher.decode(new byte[]{}, 89)))) {
                                request.putExtra(TextCipher.decode(new byte[]{}, 180), (String) splashAd.getExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 55)));
                            }
                        }
                    }
                    // The recorded price is the ad's eCPM for a bidding request and the request's
                    // floor price otherwise, turned into a string in both cases.
                    AdStatsReporter.recordAd(request, apkInfoUrl, (request.isBidding() ? splashAd.getECPM() : request.getFloorPrice()) + "");
                }
                request.onLoaded();
                // A bidding request gets a callback: a lost bid reports loss against the cache and
                // a won bid completes the request. A non-bidding request completes right away.
                if (request.isBidding()) {
                    if (splashAd == null) {
                        request.onError("", StringDecoder.decrypt(new byte[]{}, 63));
                    } else {
                        request.setLoadCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                Logger2.debugTraced(TextCipher.decode(new byte[]{}, 168), TextCipher.decode(new byte[]{}, 24));
                                reportLoss(pendingAds, request);
                            }

                            @Override
                            public void onWin() {
                                Logger2.debugTraced(TextCipher.decode(new byte[]{}, 240), TextCipher.decode(new byte[]{}, 250));
                                request.complete();
                            }
                        });
                        // An eCPM of -1 means the bid price is unavailable
                        if (splashAd.getECPM() != -1) {
                            request.setPrice(splashAd.getECPM());
                        } else {
                            request.onError("", TextCipher.decode(new byte[]{}, 185));
                        }
                    }
                } else {
                    request.complete();
                }
            }

            @Override
            public void onADPresent() {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 179), StringDecoder.decrypt(new byte[]{}, 4));
                adPresented = true;
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 34), StringDecoder.decrypt(new byte[]{}, 213) + millisUntilFinished + StringDecoder.decrypt(new byte[]{}, 69));
            }

            @Override
            public void onNoAD(AdError error) {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 89), StringDecoder.decrypt(new byte[]{}, 51) + error.getErrorCode() + TextCipher.decode(new byte[]{}, 99) + error.getErrorMsg());
                // These error codes close the splash and fail the request instead of reporting an error
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004 || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {
                    getInstance().hideSplash();
                    request.fail("" + error.getErrorCode(), error.getErrorMsg());
                } else {
                    request.onError("" + error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
        // Stored before fetchAdOnly so that onADLoaded can find it; an existing entry with the
        // same id is replaced.
        pendingAds.put(request.getId(), splashAd);
        splashAd.fetchAdOnly();
    }
}
