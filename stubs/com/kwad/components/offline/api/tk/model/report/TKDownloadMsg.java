// Stand-in for the Kuaishou SDK class TKDownloadMsg (only the members the tree uses).
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadState(int a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadTime(long a0) {return null;}
    public Object setErrorReason(String a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setInitSdkTimeConsuming(long a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setOfflineLoadTime(long a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setOfflineSource(int a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setRetryCount(Object a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setSoLoadTime(long a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setSoSource(int a0) {return null;}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setThreadPoolCoreSize(Object a0) {return null;}
    public Object toJson() {return null;}
}
