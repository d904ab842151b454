// Stand-in for the Kuaishou SDK class DexPluginLoader (only the members the tree uses).
package com.kwad.library.solder.lib;

public class DexPluginLoader {
    public com.kwad.library.solder.lib.DexPluginLoader.Info info;
    public com.kwad.library.solder.lib.DexPluginLoader.PluginFile pluginFile;
    public com.kwad.library.solder.lib.DexPluginLoader.Settings settings;
    public DexPluginLoader() {}
    public DexPluginLoader(String a0) {}
    public void doLoad(android.content.Context a0, String a1) {}
    public static class Info {
        public Object api;
        public Object dependencies;
    }
    public static class PluginFile {
        public Object getAbsolutePath() {return null;}
    }
    public static class Settings {
        public String getOptimizedDirName() {return null;}
    }
}
