// Stand-in for the Kuaishou SDK class DownloadTaskManager (only the members the tree uses).
package com.kwad.sdk;

public class DownloadTaskManager {
    public static com.kwad.sdk.DownloadTaskManager.Instance getInstance() {return null;}
    public static class Context {
        public Object getSystemService(String a0) {return null;}
    }
    public static class Instance {
        public void cancelTask(int a0) {}
        public com.kwad.sdk.DownloadTaskManager.Context getContext() {return null;}
        public com.kwad.sdk.DownloadTask getTask(int a0) {return null;}
    }
}
