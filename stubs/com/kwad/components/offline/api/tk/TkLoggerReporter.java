// Stand-in for the Kuaishou SDK class TkLoggerReporter (only the members the tree uses).
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    public static com.kwad.components.offline.api.tk.TkLoggerReporter.Get get() {return null;}
    public static class Get {
        public void reportTKSODownload(String a0, Object a1) {}
        public void reportTKSOLoad(String a0, Object a1) {}
    }
}
