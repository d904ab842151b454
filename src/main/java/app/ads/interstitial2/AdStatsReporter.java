/*
 * Captures details of displayed ads into a shared static list and reports them. recordAd runs on
 * its own thread and pulls a click id and a URL-derived parameter from the click URL (the
 * parameter by fetching that URL). It builds a parameter map and an AdData, appends the AdData to
 * records, and sends the map through AdManager.reportSender when isSwitchOn finds the config value
 * 1. uploadRecords runs 100 ms later and sends one event for each record whose image type matches
 * the request. Once the list passes 500 entries, it shrinks the list.
 */
package app.ads.interstitial2;

import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.welsaza.common.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.EventReporter2;
import app.util.HandlerUtils;
import app.util.Logger2;
import sdk.core.base.common.report.AdManager;
import sdk.core.base.common.report.sender.ReportSender;
import app.http.client.HttpClientManager;
import ad.bridge.AdRequest;
import sdk.adapter.nativead.AdData;
import ads.sdk.internal.launch.SdkManager;
import sdk.crypto.strings.decode.impl.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {
    /**
     * Holds every AdData that recordAd builds, in the order they were added. Only uploadRecords
     * removes entries.
     */
    private static List<AdData> records = new ArrayList<>();
    /**
     * Maps each click id taken from a non-empty URL to itself. The containsKey check makes a
     * repeated id a no-op.
     */
    public static HashMap<String, String> reportedUrls = new HashMap<>();

    /**
     * 请求链接，并从返回内容中截取参数
     */
    public static String extractUrlParam(String url) {
        String result = "";
        // The fetch and toString sit outside the try, so an exception there goes to the caller
        // instead of yielding "".
        String responseJson = HttpClientManager.getInstance().get3(url).toString();
        try {
            // If the first marker is absent, indexOf gives -1 and substring(-1) throws. The catch
            // then returns "", and the same happens when the end marker is absent.
            responseJson = responseJson.substring(responseJson.indexOf(StringDecoder.decode(new byte[]{}, 113)));
            responseJson = responseJson.substring(0, responseJson.indexOf(StringCipher.decrypt2(new byte[]{}, 98)));
            // If the separator is missing, indexOf gives -1 and adding 1 gives 0, so the whole cut
            // segment is returned.
            result = responseJson.substring(responseJson.indexOf(StringCipher.decrypt2(new byte[]{}, 204)) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List getRecords() {
        return records;
    }


    public static void uploadRecords(final AdRequest adRequest) {

        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    // One map is reused for every matching record. Each pass overwrites the same
                    // keys, so each report carries only the current record's fields.
                    HashMap hashMap = new HashMap();
                    int i = 0;
                    while (i < getRecords().size()) {
                        // Null entries and entries of another image type are only logged, never
                        // reported.
                        if (getRecords().get(i) == null || adRequest.getImageType() != ((AdData) getRecords().get(i)).getImageType()) {
                            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 85) + hashMap);
                        } else {
                            hashMap.put(StringDecoder.decode(new byte[]{}, 85), ((AdData) getRecords().get(i)).getClickUrl());
                            hashMap.put(StringCipher.decrypt2(new byte[]{}, 235), ((AdData) getRecords().get(i)).getTitle());
                            hashMap.put(StringCipher.decrypt2(new byte[]{}, 199), ((AdData) getRecords().get(i)).getIconUrl());
                            hashMap.put(StringDecoder.decode(new byte[]{}, 60), ((AdData) getRecords().get(i)).getImageUrl());
                            hashMap.put(StringCipher.decrypt2(new byte[]{}, 158), ((AdData) getRecords().get(i)).getDescription());
                            hashMap.put(StringDecoder.decode(new byte[]{}, 220), ((AdData) getRecords().get(i)).getActionText());
                            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 153) + hashMap);
                            EventReporter2.report(SdkManager.getInstance().getApplication(), StringCipher.decrypt2(new byte[]{}, 155), hashMap);
                        }
                        i++;
                    }
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 181) + getRecords().size());
                    // 记录超过500条时删掉一部分
                    if (getRecords().size() > 500) {
                        for (int i2 = 0; i2 < getRecords().size() / 3; i2++) {
                            getRecords().remove(i2);
                        }
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 75) + getRecords().size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    public static void recordAd(final AdRequest adRequest, final String url, final String actionText) {
        // Runs on a new thread because extractUrlParam makes a network request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String param = "";
                HashMap params = new HashMap();
                AdData adData = new AdData();
                // With a non-empty URL, the click id and URL parameter come from the URL. With an
                // empty or null URL, both are stored as empty strings. Both paths record the type,
                // placement, action text and image type.
                if (!TextUtils.isEmpty(url)) {
                    param = extractClickId(url);
                    params.put(StringDecoder.decode(new byte[]{}, 209), param);
                    params.put(StringCipher.decrypt2(new byte[]{}, 100), extractUrlParam(url));
                    params.put(StringDecoder.decode(new byte[]{}, 24), adRequest.getType());
                    params.put(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 48));
                    params.put(StringDecoder.decode(new byte[]{}, 243), adRequest.getPlacementId());
                    params.put(StringCipher.decrypt2(new byte[]{}, 130), actionText);
                    adData.setClickId(param);
                    adData.setUrlParam(extractUrlParam(url));
                    adData.setType(adRequest.getType());
                    adData.setSource(StringCipher.decrypt2(new byte[]{}, 125));
                    adData.setPlacementId(adRequest.getPlacementId());
                    adData.setActionText(actionText);
                    adData.setImageType(adRequest.getImageType());
                    if (!reportedUrls.containsKey(param)) {
                        reportedUrls.put(param, param);
                    }
                } else {
                    params.put(StringCipher.decrypt2(new byte[]{}, 132), param);
                    params.put(StringCipher.decrypt2(new byte[]{}, 64), "");
                    params.put(StringDecoder.decode(new byte[]{}, 35), adRequest.getType());
                    params.put(StringCipher.decrypt2(new byte[]{}, 74), StringCipher.decrypt2(new byte[]{}, 215));
                    params.put(StringDecoder.decode(new byte[]{}, 201), adRequest.getPlacementId());
                    params.put(StringDecoder.decode(new byte[]{}, 205), actionText);
                    adData.setClickId("");
                    adData.setUrlParam("");
                    adData.setType(adRequest.getType());
                    adData.setSource(StringDecoder.decode(new byte[]{}, 159));
                    adData.setPlacementId(adRequest.getPlacementId());
                    adData.setActionText(actionText);
                    adData.setImageType(adRequest.getImageType());
                }
                // The record is added whether or not reporting is enabled, so uploadRecords sees
                // it either way.
                getRecords().add(adData);
                // The switch is read from config on every call, so a config change takes effect on
                // the next record.
                if (isSwitchOn()) {
                    ReportSender reportSender = AdManager.reportSender;
                    // With no sender set, the report is skipped, but the record stays in the list.
                    if (reportSender != null) {
                        reportSender.send(SdkManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 138), params);

                    }
                }
            }
        }).start();
    }

    /**
     * 从点击链接里提取出id
     */
    public static String extractClickId(String clickUrl) {
        String clickId = "";
        // A null or empty URL returns "" without any parsing.
        if (TextUtils.isEmpty(clickUrl)) {
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 252), StringCipher.decrypt2(new byte[]{}, 11));
            return clickId;
        }
        try {
            // If the first marker is absent, substring(-1) throws, and the catch returns "".
            String part = clickUrl.substring(clickUrl.indexOf(StringDecoder.decode(new byte[]{}, 106)));
            // When this string is present, the id is cut at a terminator and then taken after the
            // separator. If the terminator string is absent, substring(0, -1) throws and the
            // result is "".
            if (part.contains(StringDecoder.decode(new byte[]{}, 125))) {
                part = part.substring(0, part.indexOf(StringCipher.decrypt2(new byte[]{}, 149)));
                clickId = part.substring(part.indexOf(StringDecoder.decode(new byte[]{}, 0)) + 1);
            } else {
                // A missing separator gives indexOf -1, plus 1 is 0, so the whole part from the
                // marker onward becomes the id.
                clickId = part.substring(part.indexOf(StringCipher.decrypt2(new byte[]{}, 139)) + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clickId;
    }


    /**
     * 读取配置，判断是否开启上报
     */
    public static boolean isSwitchOn() {
        boolean enable = false;
        // An empty or missing config value leaves enable false and is only logged.
        String config = ConfigManager.fetchConfig(StringDecoder.decode(new byte[]{}, 252));
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                // The presence check and the getInt read use separate lookup strings. If getInt's
                // key is missing or not an integer, the JSONException is caught and the result
                // stays false.
                if (jsonObject.has(StringCipher.decrypt2(new byte[]{}, 39))) {
                    int statAd = jsonObject.getInt(StringCipher.decrypt2(new byte[]{}, 189));
                    Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 71), StringCipher.decrypt2(new byte[]{}, 200) + statAd);
                    // Only the value 1 enables reporting. For example, 0 or 2 leave it off.
                    if (statAd == 1) {
                        enable = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 61));
        }
        return enable;
    }
}
