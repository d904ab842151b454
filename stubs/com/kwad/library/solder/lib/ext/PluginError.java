// Stand-in for the Kuaishou SDK class PluginError (only the members the tree uses): a plugin failure with its code.
package com.kwad.library.solder.lib.ext;

public class PluginError extends Exception {
    private int code;
    public PluginError() {}
    public PluginError(String message, Throwable cause, int code) {super(message, cause); this.code = code;}
    public int getCode() {return code;}
    public static class CancelError extends com.kwad.library.solder.lib.ext.PluginError {
    }
    public static class InstallError extends com.kwad.library.solder.lib.ext.PluginError {
        public InstallError() {}
        public InstallError(String a0, int a1) {super(a0, null, a1);}
        public InstallError(Throwable a0, int a1) {super(String.valueOf(a0), a0, a1);}
    }
    public static class LoadError extends com.kwad.library.solder.lib.ext.PluginError {
        public LoadError() {}
        public LoadError(java.io.IOException a0, int a1) {super(String.valueOf(a0), a0, a1);}
        public LoadError(Exception a0, int a1) {super(String.valueOf(a0), a0, a1);}
        public LoadError(String a0, int a1) {super(a0, null, a1);}
        public LoadError(Throwable a0, int a1) {super(String.valueOf(a0), a0, a1);}
    }
    public static class NotWifiDownloadError extends com.kwad.library.solder.lib.ext.PluginError {
        public NotWifiDownloadError() {}
        public NotWifiDownloadError(String a0, int a1) {super(a0, null, a1);}
    }
    public static class UpdateError extends com.kwad.library.solder.lib.ext.PluginError {
        public UpdateError() {}
        public UpdateError(Throwable a0, int a1) {super(String.valueOf(a0), a0, a1);}
        public UpdateError(String a0, int a1) {super(a0, null, a1);}
    }
}
