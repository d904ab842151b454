// Stand-in for the Kuaishou SDK class TKDownloadMsg (only the members the tree uses): a TK so load report.
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

public class TKDownloadMsg {
    private final JSONObject json = new JSONObject();
    private TKDownloadMsg put(String key, Object value) {
        try {json.put(key, value);} catch (JSONException ignored) {}
        return this;
    }
    public TKDownloadMsg setDownloadState(int a0) {return put("downloadState", a0);}
    public TKDownloadMsg setDownloadTime(long a0) {return put("downloadTime", a0);}
    public TKDownloadMsg setErrorReason(String a0) {return put("errorReason", a0);}
    public TKDownloadMsg setInitSdkTimeConsuming(long a0) {return put("initSdkTimeConsuming", a0);}
    public TKDownloadMsg setOfflineLoadTime(long a0) {return put("offlineLoadTime", a0);}
    public TKDownloadMsg setOfflineSource(int a0) {return put("offlineSource", a0);}
    public TKDownloadMsg setRetryCount(Object a0) {return put("retryCount", a0);}
    public TKDownloadMsg setSoLoadTime(long a0) {return put("soLoadTime", a0);}
    public TKDownloadMsg setSoSource(int a0) {return put("soSource", a0);}
    public TKDownloadMsg setThreadPoolCoreSize(Object a0) {return put("threadPoolCoreSize", a0);}
    public JSONObject toJson() {return json;}
}
