/*
 * Holds one ad's fixed identity (id, key, source network, type, adId, group, dialog flag) and its
 * changing state: placement, status, use count, price, click flag and a string map of extras. A
 * request is built from the engine's JSON by fromJson, or from a plain map by the dispatcher.
 * Adapters report events through many alias methods, and these all lead into a few handlers:
 * notifyLoaded, reportError, reportFailure, notifyShown, notifyClicked, notifyClosed,
 * notifyReward, setBidPrice and release. Each handler forwards to the AdManager facade, the
 * listener, or both. setStatus always notifies the facade, while reportError, prepare and validate
 * write the status field directly without telling it.
 */
package ad.bridge;

import android.text.TextUtils;
import android.util.ArrayMap;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import ad.view.LoadedInfo;
import ad.view.NativeAd;
import analytics.bridge.EventManager2;
import app.config.xml.BannerView;

/** One ad of a placement as the engine tracks it: ids, network, type, status, extras and use count. */
public class AdRequest {
    /**
     * Status values 0 to 5; isAdValid only accepts STATUS_LOADED.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_OPENED = 3;
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_DISCARDED = 5;
    /**
     * How many times an ad can be opened and still count as valid.
     */
    public static final int USE_LIMIT = 1;
    /** Event codes as the loggers name them (0-5 carry the STATUS_ values). */
    public static final int TYPE_UNKNOWN = 0, TYPE_INFO = 1, TYPE_WARN = 2, TYPE_ERROR = 3, TYPE_DEBUG = 4, TYPE_VERBOSE = 5, TYPE_CUSTOM = 6, TYPE_OTHER = 7;
    /**
     * These aliases share the numbers above, for example TYPE_REQUEST is 0 and TYPE_CLOSE is 6.
     */
    public static final int TYPE_REQUEST = TYPE_UNKNOWN, TYPE_OPEN = TYPE_INFO, TYPE_STATUS = TYPE_WARN, TYPE_RESULT = TYPE_ERROR, TYPE_DETAIL = TYPE_DEBUG, TYPE_CLOSE = TYPE_CUSTOM;

    /**
     * The key under which AdManager2 stores this request and its native data.
     */
    private final int id;
    private final String key;
    private final String source;
    private final String type;
    private final String adId;
    /**
     * -1 when the JSON has no groupId, and always -1 for requests built from a map.
     */
    private final int groupId;
    private final boolean dialogAd;
    private String content;
    private String placementId = "";
    private String placementKey = "";
    private String adapterName = "";
    private String rawKey = "";
    private String tag = "";
    private int status = STATUS_IDLE;
    /**
     * Raised by one on each show report.
     */
    private int useCount;
    private int renderState;
    private boolean bidding;
    private boolean sequential;
    private boolean tracked;
    private boolean clicked;
    /**
     * Comes from the JSON first; setBidPrice replaces it.
     */
    private int price;
    /**
     * A one-shot callback that setBidPrice clears before calling it.
     */
    private AdLoadCallback loadCallback;
    private NativeCloseListener nativeCloseListener;
    private Listener listener;
    /**
     * Extras as strings; most getters give "" for a key that is missing.
     */
    private final HashMap<String, String> params = new HashMap<>();

    public AdRequest(int id, String key, String source, String type, String adId, int groupId, boolean dialogAd, String content) {
        this.id = id;
        this.key = key;
        this.source = source;
        this.type = type;
        this.adId = adId;
        this.groupId = groupId;
        this.dialogAd = dialogAd;
        this.content = content;
    }

    /** A request the dispatcher makes for a network's adapter, from its values. */
    public AdRequest(HashMap<String, String> values) {
        // Map-built requests have id 0 and group -1; the given values are copied into this
        // request's own map.
        this(0, "", "", "", "", -1, false, "");
        params.putAll(values);
    }

    /** Told how the dispatcher's request ends. */
    public interface Listener {
        void onLoaded(LoadedInfo info);

        void onError(String code, String message);
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    public String getValue() {
        // The extras map's toString, for example "{a=1, b=2}".
        return params.toString();
    }

    /** Built from the engine's JSON description of an ad. */
    public static AdRequest fromJson(JSONObject json) {
        // opt getters fill in defaults: a missing id gives 0, a missing groupId gives -1, and
        // missing strings give "". Two descriptions without an id therefore share id 0 in the
        // registry.
        AdRequest request = new AdRequest(json.optInt("id"), json.optString("key"), json.optString("source"),
                json.optString("type"), json.optString("adId"), json.optInt("groupId", -1),
                json.optBoolean("dialog"), json.optString("content"));
        request.placementId = json.optString("placement");
        request.bidding = json.optBoolean("bidding");
        request.sequential = json.optBoolean("sequential");
        request.price = json.optInt("price");
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
                String name = it.next();
                // optString turns non-string values into text, so 3 is stored as "3".
                request.params.put(name, extras.optString(name));
            }
        }
        return request;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the numeric id, not the key string.
     */
    public int getKey() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getAdId() {
        return adId;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isDialogAd() {
        return dialogAd;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    /** Changes the status and tells the ad facade. */
    public void setStatus(int status) {
        this.status = status;
        // The facade is notified even when the status has not changed.
        AdManager.getInstance().changeStatus(this);
    }

    public boolean matchesKey(AdRequest other) {
        // Equal when it is the same object, or when both the id and the key match;
        // TextUtils.equals treats two null keys as equal.
        return other != null && (other == this || other.id == id && TextUtils.equals(other.key, key));
    }

    public String getExtra(String name) {
        return params.get(name);
    }

    public void putExtra(String name, String value) {
        params.put(name, value);
    }

    public void putAllExtras(Map<String, String> extras) {
        if (extras != null) {
            params.putAll(extras);
        }
    }

    public HashMap<String, String> getParams() {
        // Returns the live map, so writes through it change this request.
        return params;
    }

    public void markOpened() {
        useCount++;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRenderState() { return renderState; }
    /** Who the request is made for, as the loggers print it. */
    public static class ClientInfo { public String userName, deviceModel, osVersion, packageName; }
    public ClientInfo getPayload() {
        // userName and packageName come from the extras ("" when missing); the device fields come
        // from Build.
        ClientInfo info = new ClientInfo();
        info.userName = getParam("userName");
        info.deviceModel = android.os.Build.MODEL;
        info.osVersion = android.os.Build.VERSION.RELEASE;
        info.packageName = getParam("packageName");
        return info;
    }
    public void setRenderState(int renderState) {
        this.renderState = renderState;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        // Null is stored as "", so getAdapterName never returns null.
        this.adapterName = adapterName == null ? "" : adapterName;
    }

    public void setRawKey(String rawKey) {
        this.rawKey = rawKey;
    }

    /** Loading failed: the facade tells renders and the hub's load listeners. */
    public void reportError(String code, String msg, String platformCode, String platformMsg) {
        // The field is written directly, so the facade's changeStatus is not called; the listener
        // hears of the error before the facade does.
        status = STATUS_DISCARDED;
        if (listener != null) {
            listener.onError(code, msg);
        }
        AdManager.getInstance().onLoadFail(this, new Payload(code, msg, platformCode, platformMsg));
    }

    /** Opening failed: the facade tells renders, show listeners and param callbacks. */
    public void reportFailure(String code, String msg, String platformCode, String platformMsg) {
        // Unlike reportError, this leaves the status unchanged.
        AdManager.getInstance().openFail(this, new Payload(code, msg, platformCode, platformMsg));
    }

    /** Told by the engine whether a bidding ad won. */
    public interface AdLoadCallback {
        void onFail();

        void onWin();
    }

    /** Told when the app closes a native ad the network drew. */
    public interface NativeCloseListener {
        void nativeClose();
    }

    public static final int STATE_CLOSED = STATUS_CLOSED;

    /** What happened to an ad that has no request of the engine (a splash or overlay opened by the app itself). */
    public enum AdEventType {
        LOAD, LOADING, LOADED, LOAD_FAIL, READY, RENDER_SUCCESS, SHOW, SHOWN, CLICK, CLICKED, CLOSE, CLOSED, DISMISS,
        FAILED, FAILURE, ERROR, PRESENTED, DISMISSED, loaded, imageLoaded, expose, click, noAd
    }

    /** Sends the event to the analytics SDK: its name, with what happened and the ad code id. */
    public static void report(String event, AdEventType type, String codeId) {
        HashMap<String, String> values = new HashMap<>();
        // The constant's own name is sent, so LOADED and loaded reach analytics as different
        // values.
        values.put("type", type.name());
        values.put("codeId", codeId);
        EventManager2.getInstance().event(event, values);
    }

    public static void reportEvent(String event, AdEventType type, String codeId) {
        report(event, type, codeId);
    }

    /** Which of a self-drawn ad's three close reports a value is. */
    public enum Kind {
        PRIMARY, SECONDARY, TERTIARY
    }

    public static void report(String event, Kind kind, ArrayMap<String, String> extras) {
        // Copies the extras first, so the kind replaces any "kind" key already in them.
        HashMap<String, String> values = new HashMap<>(extras);
        values.put("kind", kind.name());
        EventManager2.getInstance().event(event, values);
    }

    public int getState() { return status; }
    public int getRequestId() { return id; }
    public int getSlotId() { return id; }
    public int getCacheKey() { return id; }
    public String getCodeId() { return placementId; }
    public String getPosId() { return placementId; }
    public String getPlaceId() { return placementId; }
    public String getPlacement() { return placementId; }
    public String getName() { return key; }
    public String getAdName() { return key; }
    public String getSlotName() { return key; }
    public String getChannelName() { return source; }
    public String getAdType() { return type; }
    public String getRemark() { return tag; }
    public String describe() { return toString(); }
    public boolean isBidding() { return bidding; }
    public boolean isSequential() { return sequential; }
    public boolean useMediaExtraValue() { return bidding; }
    public void setTracked(boolean tracked) { this.tracked = tracked; }
    public void setExtra(String name, String value) { putExtra(name, value); }
    /**
     * Gives "" only for a missing key; a key stored with a null value returns null.
     */
    public String getParam(String name) { return params.getOrDefault(name, ""); }
    public String getConfigValue(String name) { return params.getOrDefault(name, ""); }
    public String getConfig(String name) { return params.getOrDefault(name, ""); }
    public String getValue(String name) { return params.getOrDefault(name, ""); }
    public String getRequestTag() { return tag; }
    public int getSlot() { return groupId; }
    public int getLayoutType() { return getInt("layoutType"); }
    public String getClosePosition() { return getConfig("closePosition"); }
    public String getPosition() { return getConfig("position"); }
    public String getCategory() { return getConfig("category"); }
    public String getLayoutStyle() { return getConfig("layoutStyle"); }
    public String getString(String name) { return getConfig(name); }
    public void putString(String name, String value) { putExtra(name, value); }
    public String getProvider() { return source; }
    public void setParam(String name, String value) { putExtra(name, value); }
    /**
     * Falls back to the locale's country, for example "US".
     */
    public String getRegion() { return params.getOrDefault("region", Locale.getDefault().getCountry()); }
    public String getLanguage() { return params.getOrDefault("language", Locale.getDefault().getLanguage()); }
    public ArrayMap<String, String> getExtras() {
        // A copy, so changes to the returned map do not reach this request.
        ArrayMap<String, String> extras = new ArrayMap<>();
        extras.putAll(params);
        return extras;
    }

    /** A whole-number setting of the ad; -1 when it has none. */
    public int getInt(String name) {
        try {
            // "3" gives 3; both a missing key and an unparsable value like "abc" give -1.
            return Integer.parseInt(params.getOrDefault(name, "-1"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A self-drawn ad is about to be shown: it is loading until the view has it, or -1 when it names no ad. */
    public void prepare() {
        // Only moves IDLE to LOADING; any other status is kept, and the facade is not told.
        if (status == STATUS_IDLE) {
            status = STATUS_LOADING;
        }
    }

    public void validate() {
        // -1 is outside the STATUS range, so isAdValid rejects the request afterward.
        if (TextUtils.isEmpty(adId)) {
            status = -1;
        }
    }

    /** The placement is asked for again. */
    public void retry() {
        // Asks the facade to load the placement again; this request itself is left unchanged.
        AdManager.getInstance().loadAD(placementId);
    }

    public void logEvent(String event, String message) {
        logEvent(event, message, "", "");
    }

    /** Takes over the engine's newer description of the same ad: its extras and status. */
    public void update(AdRequest newer) {
        // Extras are merged, with the newer values winning on shared keys and older keys kept; the
        // content is replaced; the status goes through setStatus so the facade is notified. Id,
        // key and source stay the same.
        putAllExtras(newer.getParams());
        content = newer.getContent();
        setStatus(newer.getStatus());
    }

    public void reportEvent(String event, String message) {
        logEvent(event, message, "", "");
    }

    /** The app's own callback for this ad (-1 when none) is told what happened. */
    public int getCallbackId() { return getInt("callbackId"); }
    /**
     * The callback id is sent as the event code, and "-1" when the extras have none.
     */
    public void notifyCallback(String event, String data) { logEvent(event, data, String.valueOf(getCallbackId()), ""); }
    /**
     * For example, type "banner" and name "click" give "banner_click".
     */
    public String createEvent(String name) { return type + "_" + name; }
    public String getEventParams() { return placementId; }
    public int getScreenOrientation() { return BannerView.getInstance().getOrientation(); }

    public void logEvent(String event, String message, String code, String detail) {
        // The event always carries this request's adId next to the given fields.
        HashMap<String, String> values = new HashMap<>();
        values.put("message", message);
        values.put("code", code);
        values.put("detail", detail);
        values.put("adId", adId);
        EventManager2.getInstance().event(event, values);
    }

    public String getRenderType() { return params.getOrDefault("renderType", ""); }
    public String getVideoSoundSetting() { return params.getOrDefault("videoSound", ""); }
    public int getFloorPrice() {
        try {
            // With no floor set, or an unparsable one, the floor is 0, so any price of 0 or more
            // wins.
            return Integer.parseInt(params.getOrDefault("floorPrice", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getPrice() { return price; }
    public int getEcpm() { return price; }
    public int getRate(int id) { return price; }
    public int getReportValue() { return price; }
    public void setBiddingCallback(AdLoadCallback callback) { loadCallback = callback; }
    public void setLoadCallback(AdLoadCallback callback) { loadCallback = callback; }
    public void setBidCallback(AdLoadCallback callback) { loadCallback = callback; }
    public void setAdLoadCallback(AdLoadCallback callback) { loadCallback = callback; }
    public void setCallback(AdLoadCallback callback) { loadCallback = callback; }
    public void setBidResultCallback(AdLoadCallback callback) { loadCallback = callback; }
    public void setNativeCloseListener(NativeCloseListener listener) { nativeCloseListener = listener; }

    /** A bidding ad's price: it wins when it reaches the placement's floor price. */
    public void setBidPrice(Integer price) {
        // A null price counts as 0.
        this.price = price == null ? 0 : price;
        AdLoadCallback callback = loadCallback;
        if (callback != null) {
            // Clearing the callback before calling it makes the win or loss fire once; a later
            // price report only updates the price. With floor "100", a price of 120 calls onWin; a
            // price of 80 calls onFail and then reportError, leaving the status DISCARDED.
            loadCallback = null;
            if (this.price >= getFloorPrice()) {
                callback.onWin();
            } else {
                callback.onFail();
                reportError("", "bid lost: " + this.price);
            }
        }
    }
    public void setPrice(Integer price) { setBidPrice(price); }
    public void submitBid(Integer price) { setBidPrice(price); }
    public void submitBidPrice(int price) { setBidPrice(price); }
    public void reportPrice(Integer price) { setBidPrice(price); }
    public void setEcpm(Integer price) { setBidPrice(price); }
    public void reportEcpm(int price) { setBidPrice(price); }

    /** The network has the ad ready to show. */
    public void notifyLoaded() {
        // A repeated load report is ignored, so the listener hears about a load only once.
        if (status != STATUS_LOADED) {
            setStatus(STATUS_LOADED);
            if (listener != null) {
                listener.onLoaded(new LoadedInfo(this));
            }
        }
    }
    public void onLoaded() { notifyLoaded(); }
    public void notifySuccess() { notifyLoaded(); }
    public void markLoaded() { notifyLoaded(); }
    public void onLoadSuccess() { notifyLoaded(); }
    public void onReady() { notifyLoaded(); }
    public void notifyReady() { notifyLoaded(); }
    public void onAdReady() { notifyLoaded(); }
    public void onResponse() { notifyLoaded(); }
    public void onResponseReceived() { notifyLoaded(); }
    public void notifyCached() { notifyLoaded(); }
    public void onRendered() { notifyLoaded(); }
    public void notifyWin() { notifyLoaded(); }

    /** A native ad's data is ready: the facade hands it to the param callbacks. */
    public void notifyAdReady(NativeAd ad) {
        // onNativeLoaded is called on every report, even when the request was already loaded.
        notifyLoaded();
        AdManager.getInstance().onNativeLoaded(this);
    }
    public void onAdLoaded(NativeAd ad) { notifyAdReady(ad); }
    public void onLoadSuccess(NativeAd ad) { notifyAdReady(ad); }
    public void show(NativeAd ad) { notifyAdReady(ad); }

    public void reportError(String code, String msg) { reportError(code, msg, "", ""); }
    /**
     * This two-argument form takes the load-failure path (the status becomes DISCARDED), unlike
     * the four-argument reportFailure, which takes the open-failure path.
     */
    public void reportFailure(String code, String msg) { reportError(code, msg); }
    public void failAd(String code, String msg) { reportError(code, msg); }
    public void loadFail(String code, String msg) { reportError(code, msg); }
    public void notifyFailed(String code, String msg) { reportError(code, msg); }
    public void onLoadFail(String code, String msg) { reportError(code, msg); }
    public void onLoadFailed(String code, String msg) { reportError(code, msg); }
    public void notifyLoadFailed(String code, String msg) { reportError(code, msg); }
    public void notifyFail(String code, String msg) { reportError(code, msg); }
    public void fail(String code, String msg) { reportError(code, msg); }
    public void onFail(String code, String msg) { reportError(code, msg); }
    public void onError(String code, String msg) { reportError(code, msg); }
    public void notifyError(String code, String msg) { reportError(code, msg); }
    public void reportLoadFail(String code, String msg) { reportError(code, msg); }
    public void reportRenderFail(String code, String msg) { reportError(code, msg); }
    /**
     * Takes the open-failure path: the facade is told, and the status is not changed.
     */
    public void onShowFail(String code, String msg) { reportFailure(code, msg, "", ""); }
    public void onShowFailed(String code, String msg) { onShowFail(code, msg); }
    public void openFail(String code, String msg) { onShowFail(code, msg); }

    /** The ad is on screen. */
    public void notifyShown() {
        // The use count goes up on every show report, so a second report brings it to 2.
        markOpened();
        setStatus(STATUS_OPENED);
        AdManager.getInstance().onShow(this);
    }
    public void notifyShow() { notifyShown(); }
    public void onShow() { notifyShown(); }
    public void onShown() { notifyShown(); }
    public void onAdShow() { notifyShown(); }
    public void notifyExposed() { notifyShown(); }
    public void onExposed() { notifyShown(); }
    public void onPresent() { notifyShown(); }
    public void notifyShowStart() { notifyShown(); }
    /**
     * Only sets the tracked flag; neither the status nor the facade is touched.
     */
    public void handleShowMatch() { tracked = true; }

    public void notifyClicked() {
        // Once set, clicked stays true for the life of the request.
        clicked = true;
        AdManager.getInstance().onClicked(this);
    }
    public boolean isClicked() { return clicked; }
    public String getReportData() {
        // Builds the text by concatenation, for example
        // {"id":7,"source":"x","type":"banner","adId":"a1","price":50}.
        return "{\"id\":" + id + ",\"source\":\"" + source + "\",\"type\":\"" + type + "\",\"adId\":\"" + adId + "\",\"price\":" + price + "}";
    }
    public void notifyClick() { notifyClicked(); }
    public void onClick() { notifyClicked(); }
    public void onClicked() { notifyClicked(); }
    public void onAdClick() { notifyClicked(); }
    public void reportClick() { notifyClicked(); }
    public void notifyVideoClick() { notifyClicked(); }
    public void notifyBarClick() { notifyClicked(); }
    public void onVideoBarClick() { notifyClicked(); }

    public void notifyClosed() {
        // A repeated close report is ignored, so the facade hears about a close only once.
        if (status != STATUS_CLOSED) {
            setStatus(STATUS_CLOSED);
        }
    }
    public void onClosed() { notifyClosed(); }
    public void onAdClose() { notifyClosed(); }
    public void markClosed() { notifyClosed(); }
    public void onFinish() { notifyClosed(); }
    public void onFinished() { notifyClosed(); }
    public void finish() { notifyClosed(); }
    /**
     * A success report closes the ad.
     */
    public void onSuccess() { notifyClosed(); }
    public void onClose() { notifyClosed(); }
    public void onCloseComplete() { notifyClosed(); }
    public void dismiss() { notifyClosed(); }
    public void removeFromContainer() { notifyClosed(); }
    /**
     * A dislike report is handled as a close.
     */
    public void reportDislike() { notifyClosed(); }

    /** Done with the ad: a native ad the network drew is let go, and the engine forgets the request. */
    public void release() {
        NativeCloseListener listener = nativeCloseListener;
        // The listener is cleared before it is called, so repeated release calls close the native
        // ad at most once.
        nativeCloseListener = null;
        if (listener != null) {
            listener.nativeClose();
        }
        // Removes the request and its native data from the engine's maps; the status is left as it
        // is.
        AdManager2.getInstance().release(this);
    }
    public void destroy() { release(); }
    public void remove() { release(); }

    public void notifyReward() { AdManager.getInstance().onADReward(this); }
    public void notifyRewardSuccess() { notifyReward(); }
    public void notifyRewardVerified() { notifyReward(); }
    public void markRewarded(boolean rewarded) {
        // A false value is ignored.
        if (rewarded) {
            notifyReward();
        }
    }

    // The names the GDT adapters (app/ads/interstitial2) call.
    public static final int MODE_SINGLE = 1;
    /**
     * getMode below only returns MODE_SINGLE or 0, never MODE_MULTI.
     */
    public static final int MODE_MULTI = 2;

    /**
     * Adds no methods; it only lets adapters pass their own callback type to the bid-result
     * setters.
     */
    public interface BidResultListener extends AdLoadCallback {
    }

    public interface BiddingOutcomeCallback extends AdLoadCallback {
    }

    public void setBidResultListener(BidResultListener listener) { setBidCallback(listener); }
    public void setBiddingOutcomeListener(BiddingOutcomeCallback listener) { setBidCallback(listener); }
    public void setCloseListener(NativeCloseListener listener) { setNativeCloseListener(listener); }
    /**
     * Calls onWin without a floor check and without clearing the callback, so it can fire more
     * than once, and after setBidPrice has cleared the callback it does nothing.
     */
    public void reportBidWin() {
        if (loadCallback != null) {
            loadCallback.onWin();
        }
    }
    /**
     * A sequential request gives MODE_SINGLE (1); any other request gives 0.
     */
    public int getMode() { return sequential ? MODE_SINGLE : 0; }
    public int getAdIndex() { return id; }
    public String getVendorName() { return source; }
    public boolean isBiddingEnabled() { return bidding; }
    public String getSourceId() { return adId; }
    public String getSourceType() { return type; }
    public String getTag() { return tag; }
    public String getTraceId() { return String.valueOf(id); }
    public String getPlaceholder() { return placementId; }
    /**
     * Unlike getInt, both a missing key ("") and an unparsable value give 0.
     */
    public int getConfigInt(String name) {
        try {
            return Integer.parseInt(getConfigValue(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public int getImageType() { return getConfigInt("imageType"); }
    public void addExtra(String name, String value) { putExtra(name, value); }
    /** An app ad names the package it installs. */
    public boolean isApp() { return !TextUtils.isEmpty(getParam("packageName")); }
    /**
     * Going back to IDLE through setStatus lets prepare move the request to LOADING again, and
     * lets notifyLoaded fire again.
     */
    public void reloadAd() { setStatus(STATUS_IDLE); }
    public void complete() { notifyLoaded(); }
    public void onImageLoaded() { notifyLoaded(); }
    public void showNativeAd(NativeAd ad) { notifyAdReady(ad); }
    public void onAdFailed(String code, String msg) { reportError(code, msg); }
    public void onLoadError(String code, String msg) { reportError(code, msg); }
    public void onNoAd(String code, String msg) { reportError(code, msg); }
    public void notifyBidFailed(String code, String msg) { reportError(code, msg); }
    public void onShowError(String code, String msg) { onShowFail(code, msg); }
    public void reportShowError(String code, String msg) { onShowFail(code, msg); }
    public void reportVideoError(String code, String msg) { onShowFail(code, msg); }
    public void onExpose() { notifyShown(); }
    public void onExposure() { notifyShown(); }
    public void reportExposure() { notifyShown(); }
    public void markExposed() { notifyShown(); }
    /**
     * Only sets the tracked flag, like handleShowMatch.
     */
    public void onShowCompleted() { tracked = true; }
    public void onDismiss() { notifyClosed(); }
    public void reportClosed() { notifyClosed(); }
    public void close() { notifyClosed(); }
    public void onReward() { notifyReward(); }
    /**
     * The amount is not passed on; the reward is reported the same way for any amount.
     */
    public void reportReward(int amount) { notifyReward(); }

    @Override
    public String toString() {
        // Shows only identity and status; the extras and price are left out.
        return "AdRequest{id=" + id + ", key=" + key + ", source=" + source + ", type=" + type + ", status=" + status + "}";
    }
}
