// Stand-in for the Kuaishou SDK class PluginRequest (only the members the tree uses).
package com.kwad.library.solder.lib.request;

public class PluginRequest {
    public com.kwad.library.solder.lib.request.PluginRequest.Repo getRepo() {return null;}
    public int getRetryCount() {return 0;}
    public int getState() {return 0;}
    public static class Config {
        public Object getThreadPoolCoreSize() {return null;}
    }
    public static class Repo {
        public com.kwad.library.solder.lib.request.PluginRequest.Config getConfig() {return null;}
    }
}
