/*
 * Keeps process-wide key/value state for an analytics layer in three in-memory maps, each mirrored
 * as one JSON string in KvStore, and adds helpers for gzip, asset reading, network checks and
 * event dispatch. Persistent values come from storeJsonValues or loadPersistentValues and are
 * written back whole by savePersistentValues. Cached values are replaced wholesale by
 * updateCachedValues, while event batches are appended under timestamped keys and re-serialized on
 * every add. The load methods put stored entries into the existing maps, so for a key present in
 * both the stored value replaces the in-memory one. readAssetValue chains readAssetBytes, gunzip
 * and AesCipher, and reportEventWithParams rewrites event names before handing them to
 * AnalyticsReporter.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.torvitec.IdProvider;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.analytics2.AnalyticsReporter;
import sdk.core.main.runtime.app.AdConfig;
import app.constants.StringConstants;
import ads.sdk.internal.launch.SdkManager;
import app.config.crypto.AesCipher;
import app.util.AppFileUtils;
import app.util.DigestUtils;
import app.util.KvStore;
import app.util.Logger2;
import app.util.TimeSync;
import app.util.counter.SequenceCounter;
import store.upload.EventUploader;

import org.json.JSONObject;

/**
 * Reached only through getInstance; callers may mutate the three public maps directly as well as
 * through these methods, and incrementCounter is the only synchronized method.
 */
public class ConfigStore {
    /**
     * Filled from parsed JSON, so values are whatever JSONObject.get returns (strings, numbers,
     * booleans, nested JSONObject or JSONArray); saved as one JSON object under a single KvStore
     * key.
     */
    public HashMap<String, Object> persistentValues = new HashMap<>();
    /**
     * Replaced rather than merged by updateCachedValues; saveCachedValues stores it as one JSON
     * object.
     */
    public HashMap<String,Object> cachedValues = new HashMap<>();
    private static ConfigStore instance;
    /**
     * Keys are an event key with the current millisecond time appended, e.g. "x" at 1234 ms
     * becomes "x1234"; two adds of the same key in the same millisecond collide and the later one
     * wins.
     */
    public HashMap<String,Map<String,Object>> eventBatches = new HashMap<>();

    /**
     * Private so that getInstance is the only way to obtain the shared object.
     */
    private ConfigStore(){}

    /**
     * Decompresses in 1024-byte chunks into a growing buffer; the result stays null unless
     * toByteArray completes, so callers must expect null for corrupt or non-gzip input.
     */
    public static byte[] gunzip(byte[] compressed) {
        ByteArrayInputStream inputStream = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream outputStream = null;
        byte[] decompressed = null;
        try {
            inputStream = new ByteArrayInputStream(compressed);
            gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int readBytes;
            outputStream = new ByteArrayOutputStream();
            while ((readBytes = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }
            decompressed = outputStream.toByteArray();
            outputStream.flush();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{},95), StringDecoder.decrypt2(new byte[]{},202)+e);
            } catch (Throwable logError) {
                // close what was opened before passing the logging failure on
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{},144), StringDecoder.decrypt2(new byte[]{},45)+closeError);
                }
                throw logError;
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (gzipInputStream != null) {
                    gzipInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                Logger2.debugMessage(app.crypt.StringDecoder.decrypt2(new byte[]{},113), StringDecoder.decrypt2(new byte[]{},187)+closeError);
            }
            return decompressed;
        }
        // Reached only after every stream was constructed, so none of them is null here.
        try {
            outputStream.close();
            gzipInputStream.close();
            inputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{},140), StringDecoder.decrypt2(new byte[]{},138)+e);
        }
        return decompressed;
    }

    /**
     * Flattens one level of a JSON object; nested objects stay JSONObject values, malformed input
     * yields an empty map, and a failure part-way keeps the keys copied so far.
     */
    private HashMap<String, Object> parseJsonToMap(String jsonObjectStr) {
        HashMap<String, Object> newMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = jsonObject.get(key);
                newMap.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return newMap;
    }

    /**
     * Created lazily on the first call; later calls return the same object and its maps.
     */
    public static ConfigStore getInstance(){
        if(instance == null){
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * An empty or missing stored string leaves cachedValues untouched; on a parse error the
     * failure is logged and any keys already copied stay in the map.
     */
    public void loadCachedValues() {
        try {
            String cachedValue = KvStore.getString4(app.crypt.StringDecoder.decrypt2(new byte[]{},222),"");
            if(!TextUtils.isEmpty(cachedValue)){
                Logger2.debug(StringDecoder.decrypt2(new byte[]{},190), app.crypt.StringDecoder.decrypt2(new byte[]{},248)+cachedValue);
                JSONObject jsonObject = new JSONObject(cachedValue);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    cachedValues.put(key,value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},60), StringDecoder.decrypt2(new byte[]{},165)+e);
        }
    }

    /**
     * Returns 30 when the setting has never been written.
     */
    public int readIntSetting() {
        return KvStore.getInt4(StringDecoder.decrypt2(new byte[]{},244), 30);
    }

    /**
     * An empty map is not written, so the previously stored JSON stays in KvStore after the map is
     * emptied.
     */
    public void saveCachedValues() {
        if(cachedValues!=null && cachedValues.size()>0) {
            JSONObject jsonObject = new JSONObject(cachedValues);
            KvStore.putString3(StringDecoder.decrypt2(new byte[]{},149),jsonObject.toString());
        }
    }

    /**
     * The asset name is the hex digest of the provider identifier, and the key argument is passed
     * straight to AesCipher. Returns "" when the asset is absent or any step throws; a null result
     * from gunzip makes new String throw, which lands in the catch. Bytes are decoded with the
     * platform default charset.
     */
    public String readAssetValue(String key) {
        String deviceId = DigestUtils.digestToHex(IdProvider.getProviderIdentifier());
        String json = "";
        try {
            byte[] assetFile = readAssetBytes(deviceId, SdkManager.getInstance().getContext());
            if (assetFile != null) {
                byte[] decompress = gunzip(assetFile);
                String vl = new String(decompress);
                json = AesCipher.decrypt(vl, key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},50), app.crypt.StringDecoder.decrypt2(new byte[]{},208)+e);
        }
        return json;
    }

    /**
     * WifiInfo packs the IPv4 address with the first octet in the lowest byte, so 0x0101A8C0
     * yields 192, 168, 1, 1 in that order, joined by the decoded separator strings. Any failure,
     * such as a null manager or connection info, returns "".
     */
    public String getLocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decrypt2(new byte[]{},62));
            WifiInfo wiFi = wifiManager.getConnectionInfo();
            int ipAddress = wiFi.getIpAddress();
            String ip = (ipAddress & 0xFF) + StringDecoder.decrypt2(new byte[]{},238) + ((ipAddress >> 8) & 0xFF) + StringDecoder.decrypt2(new byte[]{},140) + ((ipAddress >> 16) & 0xFF) + app.crypt.StringDecoder.decrypt2(new byte[]{},188) + ((ipAddress >> 24) & 0xFF);
            return ip;
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(app.crypt.StringDecoder.decrypt2(new byte[]{},43), app.crypt.StringDecoder.decrypt2(new byte[]{},158)+e);
        }
        return "";
    }

    public HashMap<String, Object> buildTimingParams(String eventName, int duration) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Milliseconds since AnalyticsReporter.launchTime, narrowed to int and clamped to 0 when
        // the clock reads earlier than the launch time.
        int launchTime =(int) (TimeSync.getInstance().getNow().getTime() - AnalyticsReporter.getInstance().launchTime);
        if(launchTime<0) launchTime=0;
        paramsMap.put(StringDecoder.decrypt2(new byte[]{},167), launchTime);
        // A zero duration means work it out as whole seconds since AdConfig.getStartTime(); the
        // cast applies to the millisecond difference before the division, e.g. 95000 ms becomes
        // 95.
        if (duration == 0){
            duration = (int) (TimeSync.getInstance().getNow().getTime() - AdConfig.getStartTime())/1000;
        }
        // Durations above 40 are capped: 95 stores 40 under two keys and adds a third marker
        // entry, while 25 is stored as-is under two keys and the marker is absent.
        if(duration>40) {
            paramsMap.put(StringDecoder.decrypt2(new byte[]{},26), 40);
            paramsMap.put(app.crypt.StringDecoder.decrypt2(new byte[]{},32), 40);
            paramsMap.put(app.crypt.StringDecoder.decrypt2(new byte[]{},24), app.crypt.StringDecoder.decrypt2(new byte[]{},186));
        }else {
            paramsMap.put(StringDecoder.decrypt2(new byte[]{},159), duration);
            paramsMap.put(StringDecoder.decrypt2(new byte[]{},17), duration);
        }
        return paramsMap;
    }

    /**
     * Returns false when the flag has never been written.
     */
    public boolean readBooleanSetting() {
        return KvStore.getBoolean(app.crypt.StringDecoder.decrypt2(new byte[]{},93), false);
    }

    /**
     * Returns 1 when the setting has never been written.
     */
    public int readCounterSetting() {
        return KvStore.getInt4(StringDecoder.decrypt2(new byte[]{},161), 1);
    }

    /**
     * Same rule as saveCachedValues: an empty map leaves the previously stored JSON in place.
     */
    public void savePersistentValues() {
        if(persistentValues!=null && persistentValues.size()>0) {
            JSONObject jsonObject = new JSONObject(persistentValues);
            KvStore.putString3(app.crypt.StringDecoder.decrypt2(new byte[]{},57),jsonObject.toString());
        }
    }

    /**
     * An unset or empty stored string falls back to StringConstants.DEFAULT_VALUE.
     */
    public String getStringSetting() {
        String string = KvStore.getString4(StringDecoder.decrypt2(new byte[]{},99), "");
        if(TextUtils.isEmpty(string)){
            return StringConstants.DEFAULT_VALUE;
        }
        return string;
    }

    /**
     * Returns 60 when the setting has never been written.
     */
    public int readDelaySetting() {
        return KvStore.getInt4(app.crypt.StringDecoder.decrypt2(new byte[]{},5), 60);
    }

    /**
     * Merges the keys of json into persistentValues, overwriting existing keys, then saves the
     * whole map. An empty json still triggers the save of the current map, and a parse error skips
     * the save but keeps the keys merged before it.
     */
    public void storeJsonValues(String json) {
        Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},97), StringDecoder.decrypt2(new byte[]{},38)+json);
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    persistentValues.put(key, value);
                    Logger2.debug(StringDecoder.decrypt2(new byte[]{},92), app.crypt.StringDecoder.decrypt2(new byte[]{},186)+key+app.crypt.StringDecoder.decrypt2(new byte[]{},155)+value);
                }
            }
            savePersistentValues();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},41), StringDecoder.decrypt2(new byte[]{},28)+e);
        }
    }

    /**
     * The stored id is returned first; otherwise it is requested from UMConfigure.getUmengZID and
     * stored only when non-empty, so an empty answer returns "" and the next call asks again.
     */
    public String getUmengDeviceId(Context context) {
        String deviceId = KvStore.getString4(StringDecoder.decrypt2(new byte[]{},199), "");
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = UMConfigure.getUmengZID(context);
            if (TextUtils.isEmpty(deviceId)) {
                return "";
            }
            KvStore.putString3(app.crypt.StringDecoder.decrypt2(new byte[]{},54),deviceId);
            return deviceId;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Read-add-write on KvStore, synchronized on the singleton so that concurrent calls through
     * this method do not lose increments. An unset key starts at 0, e.g. stored 5 plus 2 writes
     * and returns 7; the sum follows int overflow wrapping.
     */
    public synchronized int incrementCounter(String counterKey, int increment) {
        int currentValue = KvStore.getInt4(counterKey,0);
        int newValue = currentValue + increment;
        KvStore.putInt3(counterKey, newValue);
        return newValue;
    }

    /**
     * Same merge rule as loadCachedValues, applied to persistentValues.
     */
    public void loadPersistentValues() {
        try {
            String persistentValue = KvStore.getString4(app.crypt.StringDecoder.decrypt2(new byte[]{},82),"");
            if(!TextUtils.isEmpty(persistentValue)){
                Logger2.debug(StringDecoder.decrypt2(new byte[]{},94), app.crypt.StringDecoder.decrypt2(new byte[]{},129)+persistentValue);
                JSONObject jsonObject = new JSONObject(persistentValue);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    persistentValues.put(key,value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},76), StringDecoder.decrypt2(new byte[]{},144)+e);
        }
    }

    /**
     * A null or empty argument leaves both the map and storage untouched; otherwise every old
     * entry is dropped before the new ones are copied in and saved.
     */
    public void updateCachedValues(Map<String, Object> customParameters) {
        try {
            if(customParameters!=null && customParameters.size()>0) {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{},6), app.crypt.StringDecoder.decrypt2(new byte[]{},84)+customParameters);
                if (cachedValues != null) {
                    cachedValues.clear();
                    cachedValues.putAll(customParameters);
                    saveCachedValues();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},37), app.crypt.StringDecoder.decrypt2(new byte[]{},55)+e);
        }
    }

    /**
     * Encodes with the platform default charset and returns null on IOException. A null target
     * throws before the try, so callers must pass a string.
     */
    public byte[] gzip(String target) {
        byte[] compressed = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(target.getBytes().length);
        try {
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(target.getBytes());
            gzipOutputStream.close();
            compressed = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressed;
    }

    /**
     * Returns false when the service is missing or there is no available active network, but true
     * when the lookup itself throws, so errors count as online.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(app.crypt.StringDecoder.decrypt2(new byte[]{},94));
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{},144), StringDecoder.decrypt2(new byte[]{},135)+e);
        }
        return true;
    }

    /**
     * Returns null when AppFileUtils reports no such asset or opening or reading fails; the buffer
     * is sized from available() and filled with a single read.
     */
    public byte[] readAssetBytes(String fileName, Context context) {
        byte[] bytes = null;
        if (AppFileUtils.assetExists(fileName, context)) {
            try {
                InputStream inputStream = context.getAssets().open(fileName);
                bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Six known event names each select a suffix. Parameters are copied with one key dropped, and
     * values whose key contains a marker substring are turned into Integer when they parse, e.g.
     * "12" becomes 12 while "abc" stays a string.
     */
    public void reportEventWithParams(String event, HashMap<String, String> params) {
        HashMap<String, Object> finalParams = new HashMap<>();

        String namePrefix = "";
        if (event.equals(app.crypt.StringDecoder.decrypt2(new byte[]{},97))) {
            namePrefix = app.crypt.StringDecoder.decrypt2(new byte[]{},226);
        } else if (event.equals(StringDecoder.decrypt2(new byte[]{},39))) {
            namePrefix = app.crypt.StringDecoder.decrypt2(new byte[]{},109);
        } else if (event.equals(app.crypt.StringDecoder.decrypt2(new byte[]{},47))) {
            namePrefix = StringDecoder.decrypt2(new byte[]{},1);
        } else if (event.equals(StringDecoder.decrypt2(new byte[]{},205))) {
            namePrefix = StringDecoder.decrypt2(new byte[]{},146);
        } else if (event.equals(app.crypt.StringDecoder.decrypt2(new byte[]{},234))) {
            namePrefix = StringDecoder.decrypt2(new byte[]{},169);
        } else if (event.equals(app.crypt.StringDecoder.decrypt2(new byte[]{},152))) {
            namePrefix = StringDecoder.decrypt2(new byte[]{},48);
        }
        for (String key : params.keySet()) {
            if (app.crypt.StringDecoder.decrypt2(new byte[]{},129).equals(key)) {
                continue;
            }
            String paramValue = params.get(key);
            // Empty values skip the conversion so that they are stored as strings rather than
            // going through Integer.valueOf.
            if (key.contains(app.crypt.StringDecoder.decrypt2(new byte[]{},86)) && !TextUtils.isEmpty(paramValue)) {
                try {
                    finalParams.put(key, Integer.valueOf(paramValue));
                } catch (Exception ex) {
                    finalParams.put(key, paramValue);
                }
                continue;
            }
            finalParams.put(key, paramValue);
        }

        // With a suffix, three specific event names first dispatch an extra event built from a
        // parameter and the suffix; then every suffixed event dispatches a name composed from
        // another parameter, a success value and the suffix. So one known event yields one or two
        // dispatches. A missing parameter is concatenated as "null".
        if (namePrefix.length() > 0) {
            if(event.equals(app.crypt.StringDecoder.decrypt2(new byte[]{},102)) || event.equals(StringDecoder.decrypt2(new byte[]{},185)) || event.equals(app.crypt.StringDecoder.decrypt2(new byte[]{},122))){
                event = app.crypt.StringDecoder.decrypt2(new byte[]{},71) + params.get(StringDecoder.decrypt2(new byte[]{},196)) + app.crypt.StringDecoder.decrypt2(new byte[]{},72)+namePrefix;
                AnalyticsReporter.getInstance().dispatchEvent(event, finalParams);
            }
            String isSuccess = params.get(app.crypt.StringDecoder.decrypt2(new byte[]{},161));
            // When the suffix contains the marker, the success part is forced to a fixed decoded
            // value instead of the parameter.
            if (namePrefix.contains(StringDecoder.decrypt2(new byte[]{},159))) {
                isSuccess = app.crypt.StringDecoder.decrypt2(new byte[]{},207);
            }
            event = StringDecoder.decrypt2(new byte[]{},177) + params.get(StringDecoder.decrypt2(new byte[]{},40)) + app.crypt.StringDecoder.decrypt2(new byte[]{},43) + isSuccess + app.crypt.StringDecoder.decrypt2(new byte[]{},246) + namePrefix;
            AnalyticsReporter.getInstance().dispatchEvent(event, finalParams);
        } else {
            // Unknown events are dispatched under their own name, with only the parameter copying
            // and conversion applied.
            AnalyticsReporter.getInstance().dispatchEvent(event, finalParams);
        }
    }

    /**
     * Falls back to IdProvider.getFallbackId when nothing non-empty is stored.
     */
    public String getAppKey() {
        String value = KvStore.getString4(app.crypt.StringDecoder.decrypt2(new byte[]{},222),"");
        if(TextUtils.isEmpty(value)){
            return IdProvider.getFallbackId(StringDecoder.decrypt2(new byte[]{},78), StringDecoder.decrypt2(new byte[]{},28));
        }
        return value;
    }

    /**
     * Returns "" when no session id has been stored.
     */
    public String getSessionId() {
        return KvStore.getString4(StringDecoder.decrypt2(new byte[]{},227),"");
    }

    /**
     * Writes under the caller's raw key, unlike the read methods, which look up decoded keys.
     */
    public void setIntSetting(String key, int value) {
        KvStore.putInt3(key,value);
    }

    /**
     * Each stored value is serialized back to text and re-parsed by parseJsonToMap into a flat
     * map; keys loaded before a parse error stay in eventBatches.
     */
    public void loadEventBatches() {
        try {
            String eventBatchesStr = KvStore.getString4(StringDecoder.decrypt2(new byte[]{},154),"");
            if(!TextUtils.isEmpty(eventBatchesStr)){
                Logger2.debug(StringDecoder.decrypt2(new byte[]{},201), app.crypt.StringDecoder.decrypt2(new byte[]{},73)+eventBatchesStr);
                JSONObject jsonObject = new JSONObject(eventBatchesStr);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    HashMap<String, Object> stringObjectHashMap = parseJsonToMap(value.toString());
                    if(eventBatches!=null){
                        eventBatches.put(key,stringObjectHashMap);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{},47), app.crypt.StringDecoder.decrypt2(new byte[]{},7)+e);
        }
    }

    /**
     * Sets the shared SequenceCounter field directly to the current wall-clock milliseconds.
     */
    public void recordSessionStart() {
        SequenceCounter sequenceCounter = SequenceCounter.getInstance();
        sequenceCounter.count = System.currentTimeMillis();
    }

    /**
     * Adds the batch and re-serializes the entire eventBatches map into KvStore each time; nothing
     * here removes entries, so the stored string grows with every add. The debug log runs even
     * when null or empty parameters cause nothing to be added.
     */
    public void addEventBatch(String eventKey, Map<String, Object> parameters) {
        try {
            if (parameters != null && parameters.size() > 0 && eventBatches!=null) {
                long currentTime = System.currentTimeMillis();
                eventBatches.put(eventKey+currentTime, parameters);
                JSONObject jsonObject = new JSONObject(eventBatches);
                KvStore.putString3(StringDecoder.decrypt2(new byte[]{},156),jsonObject.toString());
            }
            Logger2.debug(StringDecoder.decrypt2(new byte[]{},152), StringDecoder.decrypt2(new byte[]{},156)+eventKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each stored entry is flattened and passed to EventUploader.insertEvent with one field's
     * value as its first argument (String.valueOf turns a missing field into "null") and the
     * entry's JSON as the second. The stored string is cleared only after every entry succeeds, so
     * a failure part-way leaves it stored and the earlier entries are inserted again on the next
     * call. The in-memory eventBatches map is not cleared.
     */
    public void replayStoredEvents() {
        try {
            String persistedEvents = KvStore.getString4(app.crypt.StringDecoder.decrypt2(new byte[]{},194),"");
            if(!TextUtils.isEmpty(persistedEvents)){
                JSONObject jsonObject = new JSONObject(persistedEvents);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    HashMap<String, Object> billingValues = parseJsonToMap(value.toString());
                    EventUploader eventUploader = EventUploader.getInstance();
                    eventUploader.insertEvent(String.valueOf(billingValues.get(app.crypt.StringDecoder.decrypt2(new byte[]{},71))),new JSONObject(billingValues).toString());
                }
                KvStore.putString3(StringDecoder.decrypt2(new byte[]{},28),"");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
