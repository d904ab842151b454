/*
 * Obtains an app key, fetches attribution data for it, stores that data and reports it as an
 * event, and notifies an optional callback when the attempt ends. start calls requestAttribution,
 * which does nothing but notify if a stored boolean flag is set. Otherwise it gets the key through
 * AdManager.load. A non-empty key leads to fetchAttributionData, which polls an HTTP endpoint on
 * TaskExecutor. When the return code is zero, the message goes to storeAttribution, which saves
 * the fields and the raw JSON and then calls reportAttributionEvent. Call setCallback before
 * start, since callback is read only when a path finishes.
 */
package app.attribution.sync;

import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.helper.DeviceHelper;

import java.util.HashMap;

import app.sdk.event.EventDispatcher;
import app.util.KvStore;
import app.util.Logger2;
import app.http.client.Packet;
import app.http.client.HttpClientManager;
import app.task.TaskExecutor;
import app.sdk.common.core.notify.ads.AdManager;
import app.sdk.common.core.notify.callback.AttributionCallback;
import app.sdk.common.core.notify.callback.ResultHandler;
import ads.sdk.internal.launch.SdkManager;
import app.text.codec.strings.core.TextDecoder;

import org.json.JSONObject;

public class AttributionSyncManager {

    private static AttributionSyncManager instance;

    /**
     * Read from the worker thread in fetchAttributionData, so replacing it mid-request changes who
     * is notified.
     */
    private AttributionCallback callback;

    private AttributionSyncManager() {}

    private void fetchAttributionData(String appKey) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String url = null;
                try {
                    // Up to four attempts, waiting between failed responses
                    int attempt = 4;
                    while (attempt > 0) {
                        url = DeviceHelper.joinUrl(TextDecoder.decrypt2(new byte[]{}, 12), StringDecoder.decrypt(new byte[]{}, 218)) + appKey;
                        Packet packet = HttpClientManager.getInstance().get3(url);
                        Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 239), TextDecoder.decrypt2(new byte[]{}, 72) + url);
                        // A getBufferSize of 200 counts as success. Any other value uses up one
                        // attempt.
                        if (packet.getBufferSize() == 200) {
                            String result = packet.getUrl();
                            Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 221), StringDecoder.decrypt(new byte[]{}, 89) + result);
                            // A null result returns without calling onFinish, because the return
                            // below also skips the trailing notification.
                            if (result != null) {
                                JSONObject rootObj = new JSONObject(result);
                                int retCode = rootObj.optInt(StringDecoder.decrypt(new byte[]{}, 107));
                                String msg = rootObj.optString(StringDecoder.decrypt(new byte[]{}, 137));
                                // A zero return code means msg holds the attribution JSON. Any
                                // other code sends msg as an error event, and nothing is stored.
                                if (retCode == 0) {
                                    storeAttribution(msg);
                                } else {
                                    EventDispatcher.getInstance().event(SdkManager.getInstance().getContext(), StringDecoder.decrypt(new byte[]{}, 205), msg);
                                }
                                if (callback != null) {
                                    callback.onFinish();
                                }
                            }
                            return;
                        }
                        // Each failure, including the last, sleeps 2000 ms, so four failed
                        // attempts take about 8 seconds before the loop ends.
                        attempt--;
                        Thread.sleep(2000);
                        Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 27), StringDecoder.decrypt(new byte[]{}, 145));
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                // Reached after four failed attempts or an exception, so the callback still hears
                // that the fetch ended.
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    private boolean hasStoredAttribution() {
        return KvStore.getBoolean3(TextDecoder.decrypt2(new byte[]{}, 63), false);
    }

    public static AttributionSyncManager getInstance() {
        if (instance == null) {
            instance = new AttributionSyncManager();
        }
        return instance;
    }

    /**
     * If the JSON cannot be parsed, nothing is written. The final boolean flag is set only after
     * the int flag, the recorded attribution, the raw JSON and the event report have all gone
     * through.
     */
    private void storeAttribution(String json) {
        try {
            JSONObject jsObj = new JSONObject(json);
            String szClickId = jsObj.optString(TextDecoder.decrypt2(new byte[]{}, 24));
            String szChannel = jsObj.optString(TextDecoder.decrypt2(new byte[]{}, 218));
            String szCampaign = jsObj.optString(StringDecoder.decrypt(new byte[]{}, 253));
            String szNetwork = jsObj.optString(TextDecoder.decrypt2(new byte[]{}, 198));
            String szAdGroup = jsObj.optString(TextDecoder.decrypt2(new byte[]{}, 249));
            KvStore.putInt3(TextDecoder.decrypt2(new byte[]{}, 195), 1);
            SdkManager.getInstance().recordAttribution(szNetwork, szClickId, 0);
            KvStore.getStore().putString(StringDecoder.decrypt(new byte[]{}, 100), json);
            reportAttributionEvent(szClickId, szChannel, szCampaign, szNetwork, szAdGroup);
            KvStore.putBoolean3(StringDecoder.decrypt(new byte[]{}, 195), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the five attribution fields as one event map. Missing fields arrive as empty strings
     * from optString.
     */
    private void reportAttributionEvent(String clickId, String channel, String campaign, String network, String adGroup) {
        try {
            HashMap<String, String> eventParams = new HashMap<String, String>();
            eventParams.put(TextDecoder.decrypt2(new byte[]{}, 149), clickId);
            eventParams.put(StringDecoder.decrypt(new byte[]{}, 165), channel);
            eventParams.put(StringDecoder.decrypt(new byte[]{}, 69), campaign);
            eventParams.put(TextDecoder.decrypt2(new byte[]{}, 102), network);
            eventParams.put(StringDecoder.decrypt(new byte[]{}, 18), adGroup);
            EventDispatcher.getInstance().event(SdkManager.getInstance().getContext(), TextDecoder.decrypt2(new byte[]{}, 21), eventParams);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    private void requestAttribution() {
        if (!hasStoredAttribution()) {
            AdManager.load(new ResultHandler.Callback() {
                @Override
                public void onResult(String appKey) {
                    // The key is stored even when empty, and an empty key ends the request with
                    // onFinish and no fetch.
                    KvStore.putString3(TextDecoder.decrypt2(new byte[]{}, 20), appKey);
                    Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 81),
                            StringDecoder.decrypt(new byte[]{}, 228) + appKey);
                    if (!TextUtils.isEmpty(appKey)) {
                        fetchAttributionData(appKey);
                    } else if (callback != null) {
                        callback.onFinish();
                    }
                }
            });
        } else {
            Logger2.debugTraced(TextDecoder.decrypt2(new byte[]{}, 92), StringDecoder.decrypt(new byte[]{}, 228));
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    public void setCallback(AttributionCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns immediately. Any fetch runs later on TaskExecutor, and its outcome is reported only
     * through the callback.
     */
    public void start() {
        requestAttribution();
        Logger2.debugTraced(TextDecoder.decrypt2(new byte[]{}, 199), StringDecoder.decrypt(new byte[]{}, 183));
    }
}
