// Stand-in for the Kuaishou SDK class TkLoggerReporter (only the members the tree uses): reports go nowhere.
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    private static final Get INSTANCE = new Get();
    public static com.kwad.components.offline.api.tk.TkLoggerReporter.Get get() {return INSTANCE;}
    public static class Get {
        public void reportTKSODownload(String a0, Object a1) {}
        public void reportTKSOLoad(String a0, Object a1) {}
    }
}
