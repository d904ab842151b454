/*
 * Collects per-page WebView timing data in a shared static map of JSON objects and sends it
 * through CommercialReporter, together with hybrid package load events. Each record method fetches
 * or creates the page's JSONObject with getOrCreateStat and adds a timestamp under a key built
 * from a fixed prefix and the call's arguments. Keys written for one page accumulate, and a later
 * write to the same key replaces the earlier one. A page's data leaves the map when
 * reportWebViewLoad sends it as JSON text, or when handleJsMessage finishes a result message. The
 * hybrid methods read the download start time that ResourceDownloader stores in the package's file
 * size field.
 */
package com.kwad.sdk.core.webview.cache;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.hybrid.HybridManager;
import com.kwad.sdk.download.model.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import stringguard.runtime.codec.secondary.table.SecondaryStringDecoder;

public final class LoadStatReporter {
    /**
     * Keyed by the page key callers pass in; an entry stays until removeStat runs, so a page whose
     * result is never reported keeps its entry.
     */
    public static final Map<String, JSONObject> pageStats = new HashMap<>();
    /**
     * Shared by the whole process: only the first recordPageStart call since class load records 1,
     * and every later call records 2.
     */
    public static boolean firstLoad = true;

    public static final class ErrorInfo {
        public String msg;
    }

    public static void reportHybridLoad(ApkPackageInfo info, int status) {
        // ResourceDownloader.download stores currentTimeMillis in the file size field just before
        // calling this, so the difference is elapsed milliseconds; for example, 1000 stored and a
        // current time of 4500 give the interval "3500".
        long currentTimeMillis = System.currentTimeMillis() - info.getFileSize();
        HybridLoadMsg withInterval = new HybridLoadMsg().setSceneId(info.packageName).setH5Version(info.version).setLoadType(info.loadType).setState(status).setPackageUrl(info.packageUrl).setInterval(String.valueOf(currentTimeMillis));
        CommercialReporter.report(StringDecoder.decode(new byte[]{}, 152), withInterval);
    }

    public static void recordValue(String message, String resName) {
        JSONObject orCreateStat = getOrCreateStat(message);
        // The key is the prefix plus resName, so each resource name has one timestamp slot per
        // page, and a repeated call overwrites it.
        String str = StringDecoder.decode(new byte[]{}, 187) + resName;
        JsonUtils.putValue(orCreateStat, str, System.currentTimeMillis());
    }

    private static void reportLoadSuccess(String url, String type) {
        reportWebViewLoad(url, type, 1, "");
    }

    /**
     * The page key is empty, so reportWebViewLoad finds no entry and reports interval -3 unless
     * something is stored under ""; filmId becomes the fail reason.
     */
    public static void reportLoadFailure(String url, String filmId) {
        reportWebViewLoad(url, "", 2, filmId);
    }

    public static void recordResourceLoad(String url, String name, String md5Url) {
        // Keeps only the text after the last separator that lastIndexOf finds; if that separator
        // is absent, lastIndexOf returns -1 and substring(0) keeps the whole string.
        if (md5Url.contains(StringDecoder.decode(new byte[]{}, 192))) {
            md5Url = md5Url.substring(md5Url.lastIndexOf(SecondaryStringDecoder.decode(new byte[]{}, 175)) + 1);
        }
        JSONObject orCreateStat = getOrCreateStat(url);
        // The key joins the prefix, the name, a separator and the shortened URL, so the same name
        // with different URLs gets separate slots.
        String str = StringDecoder.decode(new byte[]{}, 69) + name + SecondaryStringDecoder.decode(new byte[]{}, 252) + md5Url;
        JsonUtils.putValue(orCreateStat, str, System.currentTimeMillis());
    }

    public static void recordResourceError(String url, String errorMsg, String error) {
        if (error.contains(StringDecoder.decode(new byte[]{}, 97))) {
            // Trims the error text the same way recordResourceLoad trims its URL.
            error = error.substring(error.lastIndexOf(StringDecoder.decode(new byte[]{}, 158)) + 1);
        }
        JSONObject orCreateStat = getOrCreateStat(url);
        String str = SecondaryStringDecoder.decode(new byte[]{}, 84) + errorMsg + StringDecoder.decode(new byte[]{}, 228) + error;
        JsonUtils.putValue(orCreateStat, str, System.currentTimeMillis());
    }

    /**
     * Creates the object lazily and returns the instance held in the map, so callers write
     * straight into shared state.
     */
    private static JSONObject getOrCreateStat(String message) {
        JSONObject stats = pageStats.get(message);
        if (stats == null) {
            JSONObject created = new JSONObject();
            pageStats.put(message, created);
            return created;
        }
        return stats;
    }

    private static void removeStat(String type) {
        pageStats.remove(type);
    }

    public static void recordPageStart(String urlAndPageName) {
        long cost;
        JSONObject orCreateStat = getOrCreateStat(urlAndPageName);
        long startTime = HybridManager.getInstance().getStartTime();
        // If HybridManager has no positive start time, cost is recorded as -1 rather than a
        // difference from zero.
        if (startTime <= 0) {
            cost = -1;
        } else {
            cost = System.currentTimeMillis() - startTime;
        }
        // Writes three values into the page's stats: the current timestamp, the cost since the
        // HybridManager start, and the first-load flag.
        JsonUtils.putValue(orCreateStat, SecondaryStringDecoder.decode(new byte[]{}, 35), System.currentTimeMillis());
        JsonUtils.putValue(orCreateStat, StringDecoder.decode(new byte[]{}, 172), cost);
        JsonUtils.putValue(orCreateStat, StringDecoder.decode(new byte[]{}, 39), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void reportHybridFailure(ApkPackageInfo info, int status, int state, String message) {
        // Interval is elapsed time since the start timestamp in the file size field, computed the
        // same way as in reportHybridLoad.
        long currentTimeMillis = System.currentTimeMillis() - info.getFileSize();
        HybridLoadMsg withInterval = new HybridLoadMsg().setSceneId(info.packageName).setH5Version(info.version).setLoadType(info.loadType).setState(0).setPackageUrl(info.packageUrl).setFailState(state).setInterval(String.valueOf(currentTimeMillis)).setFailReason(message);
        CommercialReporter.report(SecondaryStringDecoder.decode(new byte[]{}, 199), withInterval);
    }

    public static void reportLoadResult(String url, String failReason, int name, String version, long loadType) {
        String str = SecondaryStringDecoder.decode(new byte[]{}, 41);
        // State 2 selects the second event key; any other state uses the first.
        if (name == 2) {
            str = StringDecoder.decode(new byte[]{}, 120);
        }
        // Out-of-range intervals are reported as -1
        if (loadType > 60000 || loadType < 0) {
            loadType = -1;
        }
        // Arguments map as written: failReason goes to the scene id, name to the state, loadType
        // to the interval and version to the fail reason.
        HybridLoadMsg withIsMainThread = new HybridLoadMsg().setSceneId(failReason).setUrl(url).setState(name).setInterval(String.valueOf(loadType)).setFailReason(version);
        CommercialReporter.reportAction(str, withIsMainThread);
    }

    public static void handleJsMessage(String url, String pageKey, String action, String data) {
        JSONObject orCreateStat = getOrCreateStat(pageKey);
        // Every action gets a timestamp, including actions that carry no result.
        String str = SecondaryStringDecoder.decode(new byte[]{}, 158) + action;
        JsonUtils.putValue(orCreateStat, str, System.currentTimeMillis());
        // Only this one action with non-empty data is treated as the page's final result.
        if (action.equals(StringDecoder.decode(new byte[]{}, 13)) && !TextUtils.isEmpty(data)) {
            try {
                JSONObject message = new JSONObject(data);
                int status = message.optInt(StringDecoder.decode(new byte[]{}, 7));
                String failReason = message.optString(SecondaryStringDecoder.decode(new byte[]{}, 217), "");
                String extraStats = message.optString(SecondaryStringDecoder.decode(new byte[]{}, 191), "");
                // Keys from the nested JSON are copied into the page's stats, replacing any
                // timestamp with the same key, so they go out with the report.
                if (!TextUtils.isEmpty(extraStats)) {
                    JSONObject extra = new JSONObject(extraStats);
                    Iterator<String> keys = extra.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        orCreateStat.put(next, extra.opt(next));
                    }
                }
                // With an empty url nothing is reported, but the finally block still drops the
                // page's stats.
                if (!TextUtils.isEmpty(url)) {
                    // A status missing from the data gives optInt's default of 0, which takes the
                    // failure path.
                    if (status == 1) {
                        reportLoadSuccess(url, pageKey);
                    } else {
                        reportWebViewLoad(url, pageKey, 2, failReason);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                // Runs after success, failure or a parse error, so the page's entry is gone once
                // this result message is handled; reportWebViewLoad has usually removed it
                // already.
                removeStat(pageKey);
            }
        }
    }

    private static void reportWebViewLoad(String url, String pageKey, int state, String failReason) {
        long interval;
        // Interval codes: -3 when pageKey has no entry; -2 when the entry has no positive start
        // time (optLong gives 0 for a missing key); -1 when the elapsed time is above 100000 ms or
        // negative; otherwise the elapsed time, e.g. start 10000 and now 12500 give 2500.
        JSONObject stats = pageStats.get(pageKey);
        if (stats == null) {
            interval = -3;
        } else {
            long pageStart = stats.optLong(SecondaryStringDecoder.decode(new byte[]{}, 116));
            if (pageStart <= 0) {
                interval = -2;
            } else {
                interval = System.currentTimeMillis() - pageStart;
                if (interval > 100000L || interval < 0) {
                    interval = -1L;
                }
            }
        }
        String str = SecondaryStringDecoder.decode(new byte[]{}, 227);
        if (state == 2) {
            str = StringDecoder.decode(new byte[]{}, 166);
        }
        // The whole stat object goes out as JSON text in the cost-time field, or as an empty
        // string when there is no entry.
        String costTime = stats != null ? stats.toString() : "";
        WebViewLoadMsg withFailReason = new WebViewLoadMsg().setUrl(url).setState(state).setCostTime(costTime).setInterval(String.valueOf(interval)).setFailReason(failReason);
        CommercialReporter.report(str, withFailReason);
        // Removing the entry after reporting means a second report for the same page gets interval
        // -3.
        removeStat(pageKey);
    }
}
