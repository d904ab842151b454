package ad.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** One ad of a placement as the engine tracks it: ids, network, type, status, extras and use count. */
public class AdRequest {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_OPENED = 3;
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_DISCARDED = 5;
    public static final int USE_LIMIT = 1;

    private final int id;
    private final String key;
    private final String source;
    private final String type;
    private final String adId;
    private final int groupId;
    private final boolean dialogAd;
    private String content;
    private String placementId = "";
    private String placementKey = "";
    private String adapterName = "";
    private String rawKey = "";
    private String tag = "";
    private int status = STATUS_IDLE;
    private int useCount;
    private int renderState;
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

    /** Built from the engine's JSON description of an ad. */
    public static AdRequest fromJson(JSONObject json) {
        AdRequest request = new AdRequest(json.optInt("id"), json.optString("key"), json.optString("source"),
                json.optString("type"), json.optString("adId"), json.optInt("groupId", -1),
                json.optBoolean("dialog"), json.optString("content"));
        request.placementId = json.optString("placement");
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
                String name = it.next();
                request.params.put(name, extras.optString(name));
            }
        }
        return request;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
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
        AdManager.getInstance().changeStatus(this);
    }

    public boolean matchesKey(AdRequest other) {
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

    public void setRenderState(int renderState) {
        this.renderState = renderState;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName == null ? "" : adapterName;
    }

    public void setRawKey(String rawKey) {
        this.rawKey = rawKey;
    }

    /** Loading failed: the facade tells renders and the hub's load listeners. */
    public void reportError(String code, String msg, String platformCode, String platformMsg) {
        status = STATUS_DISCARDED;
        AdManager.getInstance().onLoadFail(this, new Payload(code, msg, platformCode, platformMsg));
    }

    /** Opening failed: the facade tells renders, show listeners and param callbacks. */
    public void reportFailure(String code, String msg, String platformCode, String platformMsg) {
        AdManager.getInstance().openFail(this, new Payload(code, msg, platformCode, platformMsg));
    }

    @Override
    public String toString() {
        return "AdRequest{id=" + id + ", key=" + key + ", source=" + source + ", type=" + type + ", status=" + status + "}";
    }
}
