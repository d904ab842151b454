/*
 * Routes ad loading and display between callers and the AdManager and AdManager2 singletons,
 * tracking caller listeners in three maps. Load listeners are stored under the key that
 * NativeAdBridge.hsLNwbj returns for a caller's transKey, and later load-side events find them
 * through AdRequest.getName(). Show listeners are bound either to a request id (requestAdShow,
 * bindCallback) or to such a key (registerCallback), and every show-side event resolves its
 * listener through findCallback. A name-keyed listener is reached only when the request's name
 * equals that key. All three maps are unsynchronized HashMaps held by this instance.
 */
package ad.bridge;

import android.text.TextUtils;

import ad.view.AdInfo2;
import app.util.Logger2;
import app.sdk.core.common.base.SingletonBase;
import ads.sdk.internal.launch.SdkManager;
import ad.util.text.codec.strings.StringCipher;
import com.d.wa.StringDecoder;
import com.adsdk.bridge.NativeAdBridge;

import java.util.HashMap;

public class AdHub extends SingletonBase {

    /**
     * Load listeners keyed by the hsLNwbj result, filled by loadAd, loadAdWithSize and
     * registerListener; entries are replaced by a later put under the same key but never removed.
     */
    private final HashMap<String, LoadListener> listenersByName = new HashMap<>();
    /**
     * Show listeners keyed by the hsLNwbj result, filled only by registerCallback and consulted
     * only when no id binding matches.
     */
    private final HashMap<String, ShowListener> callbacksByName = new HashMap<>();

    /**
     * Show listeners keyed by AdRequest id, filled by requestAdShow and bindCallback; dismissAd
     * removes an entry after a found listener gets onDismiss.
     */
    private final HashMap<Integer, ShowListener> callbacksById = new HashMap<>();

    public static AdHub obtain() {
        return (AdHub) SingletonBase.getInstance(AdHub.class);
    }

    private void removeCallbackById(AdRequest adRequest) {
        // The size check only skips the lookup on an empty map; a null request leaves the map
        // untouched.
        if (adRequest != null && callbacksById.size() > 0) {
            callbacksById.remove(adRequest.getId());
        }
    }

    // Callbacks bound to the request id take precedence over those bound to the key
    private ShowListener findCallback(AdRequest adRequest) {
        ShowListener bridgeCallback = null;
        if (adRequest != null) {
            // Example: with id 7 bound to A and name "x" bound to B, a request with id 7 and name
            // "x" gets A, one with id 8 and name "x" gets B, and one with no id match and an empty
            // name gets null.
            if (callbacksById.size() > 0 && callbacksById.containsKey(adRequest.getId())) {
                bridgeCallback = callbacksById.get(adRequest.getId());
            } else if (callbacksByName.size() > 0 && !TextUtils.isEmpty(adRequest.getName())) {
                bridgeCallback = callbacksByName.get(adRequest.getName());
            }
        }
        return bridgeCallback;
    }

    private LoadListener findListener(AdRequest adRequest) {
        LoadListener loadListener = null;
        // Load listeners are found only by name, never by id, so getName must equal the key the
        // listener was stored under.
        if (adRequest != null && !TextUtils.isEmpty(adRequest.getName())) {
            loadListener = listenersByName.get(adRequest.getName());
        }
        return loadListener;
    }

    /**
     * Sends a show failure to the load listener rather than a show listener; with no match nothing
     * happens.
     */
    public void deliverError(AdRequest param, Payload payload) {
        LoadListener loadListener = findListener(param);
        if (loadListener != null) {
            loadListener.onShowFailed(param, payload);
        }
    }

    public AdRequest getReadyParam(String placementId) {
        return AdManager.getInstance().getReadyParam(placementId);
    }

    public boolean isADReady(String placementId) {
        return AdManager.getInstance().isADReady(placementId);
    }

    public void loadAd(String transKey, LoadListener loadListener) {
        // decodedKey is used for the emptiness check and as the map key, while AdManager.loadAD
        // below receives the untouched transKey.
        String decodedKey = NativeAdBridge.hsLNwbj(transKey);

        Logger2.debug(StringCipher.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 189) + decodedKey);

        // An empty key fails fast: the listener gets onError then onClose, and AdManager is never
        // called.
        if (TextUtils.isEmpty(decodedKey)) {
            if (loadListener != null) {
                Payload payload = new Payload(
                        StringDecoder.decode(new byte[]{}, 108),
                        StringCipher.decode(new byte[]{}, 252), "", "");
                loadListener.onError(payload);
                loadListener.onClose();
            }
            return;
        }

        int result = AdManager.getInstance().loadAD(transKey);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 183), StringCipher.decode(new byte[]{}, 36) + result);
        // Negative results are failures; -1 to -5 map to fixed code and message pairs, and any
        // other negative, say -9, becomes a Payload whose first field is "-9" and whose other
        // fields are empty. Zero or above counts as success.
        if (result < 0) {
            Payload error;
            if (result == -1) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 233),
                        StringDecoder.decode(new byte[]{}, 128), "", "");
            } else if (result == -2) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 71),
                        StringDecoder.decode(new byte[]{}, 10), "", "");
            } else if (result == -3) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 244),
                        StringDecoder.decode(new byte[]{}, 159), "", "");
            } else if (result == -4) {
                error = new Payload(StringCipher.decode(new byte[]{}, 241),
                        StringCipher.decode(new byte[]{}, 132), "", "");
            } else if (result == -5) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 40),
                        StringCipher.decode(new byte[]{}, 93), "", "");
            } else {
                error = new Payload(result + "", "", "", "");
            }
            Logger2.debug(StringCipher.decode(new byte[]{}, 147), StringCipher.decode(new byte[]{}, 235) + error.describe());
            // onError is always followed by onClose, so a listener can treat onClose as the end of
            // every failed load.
            if (loadListener != null) {
                loadListener.onError(error);
                loadListener.onClose();
            }
            return;
        }

        // Only on success is the listener stored, replacing any earlier one under the same key,
        // before onLoaded fires; a null listener, as from preload, is neither stored nor told.
        if (loadListener != null) {
            listenersByName.put(decodedKey, loadListener);
            loadListener.onLoaded();
        }
    }

    //绑定监听
    public void registerListener(String transKey, LoadListener loadListener) {
        // Binds without loading anything; an empty key drops the listener with no callback.
        transKey = NativeAdBridge.hsLNwbj(transKey);
        if (!TextUtils.isEmpty(transKey)) {
            listenersByName.put(transKey, loadListener);
        }
    }

    public void closeAd(String transKey) {
        // Calls onClose on the stored listener but leaves it in the map.
        LoadListener loadListener = listenersByName.get(NativeAdBridge.hsLNwbj(transKey));
        if (loadListener != null) {
            loadListener.onClose();
        }
    }

    public boolean canShowAd(String enKey) {
        // Short-circuits, so NativeAdBridge.hQQKrNsdoUL is called only once SdkManager reports
        // initialization.
        return SdkManager.getInstance().isInitialized() && NativeAdBridge.hQQKrNsdoUL(enKey);
    }

    public AdInfo2 getAdInfo(AdRequest adRequest) {
        return AdManager2.getInstance().getAdInfo(adRequest);
    }

    public void showAd2(AdRequest adRequest) {
        // Resolved through findCallback, so an id binding wins over a name binding.
        ShowListener showListener = findCallback(adRequest);
        if (showListener != null) {
            showListener.onShow(adRequest);
        }
    }

    public void handleAdClick(AdRequest adRequest) {
        ShowListener showListener = findCallback(adRequest);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 75));
        if (showListener != null) {
            Logger2.debug(StringCipher.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 21));
            showListener.onClick(adRequest);
        }
    }

    //关闭广告
    public void dismissAd(AdRequest adRequest) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 94) + callbacksByName.size());
        // Removing the id binding after onDismiss means a second dismiss for the same request
        // falls back to any name-bound listener; name bindings are not removed here.
        ShowListener callback = findCallback(adRequest);
        if (callback != null) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 82));
            callback.onDismiss(adRequest);
            removeCallbackById(adRequest);
        }
    }

    public AdInfo2 getAdInfoByName(String val) {
        return AdManager2.getInstance().findAdInfo(val);
    }

    /**
     * Same flow as loadAd, with width and height passed on to AdManager.loadAD; the payloads built
     * for each failure code are its own, not shared with loadAd.
     */
    public void loadAdWithSize(String transKey, LoadListener loadListener, int width, int height) {
        String decodedKey = NativeAdBridge.hsLNwbj(transKey);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 182), StringCipher.decode(new byte[]{}, 231) + decodedKey);

        if (TextUtils.isEmpty(decodedKey)) {
            if (loadListener != null) {
                loadListener.onError(new Payload(
                        StringCipher.decode(new byte[]{}, 31),
                        StringCipher.decode(new byte[]{}, 177), "", ""));
                loadListener.onClose();
            }
            return;
        }

        int result = AdManager.getInstance().loadAD(transKey, width, height);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 110), StringCipher.decode(new byte[]{}, 35) + result);
        if (result < 0) {
            Payload error;
            if (result == -1) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 40),
                        StringDecoder.decode(new byte[]{}, 210), "", "");
            } else if (result == -2) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 65),
                        StringDecoder.decode(new byte[]{}, 147), "", "");
            } else if (result == -3) {
                error = new Payload(StringDecoder.decode(new byte[]{}, 151),
                        StringDecoder.decode(new byte[]{}, 123), "", "");
            } else if (result == -4) {
                error = new Payload(StringCipher.decode(new byte[]{}, 174),
                        StringCipher.decode(new byte[]{}, 21), "", "");
            } else if (result == -5) {
                error = new Payload(StringCipher.decode(new byte[]{}, 232),
                        StringCipher.decode(new byte[]{}, 214), "", "");
            } else {
                error = new Payload(result + "", "", "", "");
            }
            Logger2.debug(StringDecoder.decode(new byte[]{}, 221), StringCipher.decode(new byte[]{}, 45) + error.describe());
            if (loadListener != null) {
                loadListener.onError(error);
                loadListener.onClose();
            }
            return;
        }

        if (loadListener != null) {
            listenersByName.put(decodedKey, loadListener);
            loadListener.onLoaded();
        }
    }

    public void requestAdShow(String transKey, AdRequest adRequest, AdHost adHost, ShowListener showListener) {
        String decodedKey = NativeAdBridge.hsLNwbj(transKey);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 133) + decodedKey);
        Logger2.debug(StringCipher.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 254) + showListener);
        // Both early checks report through onError only; this path has no onClose call.
        if (TextUtils.isEmpty(decodedKey)) {
            if (showListener != null) {
                Payload error = new Payload(
                        StringDecoder.decode(new byte[]{}, 99),
                        StringCipher.decode(new byte[]{}, 102), "", "");
                showListener.onError(error);
            }
            return;
        }

        if (adRequest == null) {
            if (showListener != null) {
                Payload error = new Payload(StringDecoder.decode(new byte[]{}, 213),
                        StringCipher.decode(new byte[]{}, 120), "", "");
                showListener.onError(error);
            }
            return;
        }

        // The id binding is made before adapter resolution, so it is in place by the time
        // AdManager2.show can raise events for this request.
        if (showListener != null) {
            callbacksById.put(adRequest.getId(), showListener);
        }

        // Prefix of the decoded key up to the first separator
        int separatorIndex = decodedKey.indexOf(StringDecoder.decode(new byte[]{}, 128));
        // Requires the separator in decodedKey: for a key made of P, the separator, then the rest,
        // keyPrefix is P; if indexOf returns -1, substring throws StringIndexOutOfBoundsException.
        String keyPrefix = decodedKey.substring(0, separatorIndex);
        Logger2.debug(StringCipher.decode(new byte[]{}, 204), StringCipher.decode(new byte[]{}, 7) + keyPrefix);

        AdRequest activeReq = AdManager2.getInstance().findRequest(adRequest.getId());
        // An active request with the same id, known to AdManager2, supplies its non-empty adapter
        // name and one extra value, both copied onto this request.
        if (activeReq != null && !activeReq.getAdapterName().isEmpty()) {
            //转换为适配器名称
            adRequest.setAdapterName(activeReq.getAdapterName());

            String extra = activeReq.getExtra(StringDecoder.decode(new byte[]{}, 237));
            adRequest.putExtra(StringDecoder.decode(new byte[]{}, 118), extra);
        }

        // keyPrefix becomes the adapter name only when neither the caller nor the active request
        // supplied one, and it is also stored as an extra.
        if ("".equals(adRequest.getAdapterName()) || adRequest.getAdapterName().isEmpty()) {
            adRequest.setAdapterName(keyPrefix);
            adRequest.putExtra(StringDecoder.decode(new byte[]{}, 250), keyPrefix);
        }
        // The raw transKey, not decodedKey, travels with the request into AdManager2.show.
        adRequest.setRawKey(transKey);
        AdManager2.getInstance().show(adRequest, adHost);
    }

    public void reportShown(AdRequest adRequest) {
        // Like deliverError, this reaches the load listener found by name.
        LoadListener loadListener = findListener(adRequest);
        if (loadListener != null) {
            loadListener.onShown(adRequest);
        }
    }

    public void bindCallback(AdRequest adRequest, ShowListener showListener) {
        // A null request is ignored; a null listener is stored as given, which makes findCallback
        // return null for that id without trying the name map.
        if (adRequest != null) {
            callbacksById.put(adRequest.getId(), showListener);
        }
    }

    public String transformKey(String val) {
        return NativeAdBridge.LrSUiKGkncASYuudkPrg(val);
    }

    public void reportError(AdRequest adRequest, Payload payload) {
        ShowListener showListener = findCallback(adRequest);
        if (showListener != null) {
            showListener.onShowError(adRequest, payload);
        }
    }

    public void closeAdInternal(AdRequest adRequest) {
        // Unlike dismissAd, the id binding stays in place after onClosed.
        ShowListener showListener = findCallback(adRequest);
        if (showListener != null) {
            showListener.onClosed(adRequest);
        }
    }

    public void releaseAd(AdRequest adRequest) {
        // Null requests are skipped before reaching AdManager2, and no listener bindings are
        // removed here.
        if (adRequest != null) {
            AdManager2.getInstance().release(adRequest);
        }
    }

    public void preload(String val) {
        // With a null listener a failed load is only logged and a successful one stores nothing.
        this.loadAd(val, null);
    }

    //绑定监听
    public void registerCallback(String transKey, ShowListener showListener) {
        // A name binding serves every request whose name matches and persists until replaced under
        // the same key.
        transKey = NativeAdBridge.hsLNwbj(transKey);
        if (!TextUtils.isEmpty(transKey)) {
            callbacksByName.put(transKey, showListener);
        }
    }

    public void reportEvent(String eventName) {
        // Events are dropped, not queued, while SdkManager reports no initialization.
        if (SdkManager.getInstance().isInitialized()) {
            NativeAdBridge.nuhjIj(eventName);
        }
    }


    /**
     * Load-side callbacks: each failed load gives onError then onClose, while onShowFailed and
     * onShown arrive later through lookup by request name.
     */
    public interface LoadListener {

        void onLoaded();

        void onShowFailed(AdRequest param, Payload payload);

        void onError(Payload payload);

        void onClose();

        void onShown(AdRequest param);
    }


    /**
     * Show-side callbacks: onError is used only by requestAdShow's early checks, while the others
     * arrive through findCallback.
     */
    public interface ShowListener {

        void onShow(AdRequest adRequest);

        void onDismiss(AdRequest adRequest);

        void onError(Payload payload);

        void onClick(AdRequest adRequest);

        void onShowError(AdRequest adRequest, Payload payload);

        void onClosed(AdRequest adRequest);
    }
}
