// Stand-in for the Kuaishou SDK class PluginConfig (only the members the tree uses): the plugin loader's settings.
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    private String dirName;
    private int retryCount;
    private boolean installOnDownload;
    private java.util.concurrent.ExecutorService executor;
    private int corePoolSize;
    public int getThreadPoolCoreSize() {return corePoolSize;}
    public java.util.concurrent.ExecutorService getExecutorService() {return executor;}
    public int getRetryCount() {return retryCount;}
    public String getDirName() {return dirName;}
    public boolean shouldReinstall() {return false;}
    public String getPluginFileName() {return "plugin.apk";}
    public String getFileSuffix() {return ".apk";}
    public String getTempFileSuffix() {return ".tmp";}
    public String getOptimizedDirName() {return "odex";}
    public static class SolderConfigBuilder {
        private final PluginConfig c = new PluginConfig();
        public SolderConfigBuilder setStorageDir(String a0) {c.dirName = a0; return this;}
        public SolderConfigBuilder setMaxRetryCount(int a0) {c.retryCount = a0; return this;}
        public SolderConfigBuilder setInstallOnDownload(boolean a0) {c.installOnDownload = a0; return this;}
        public SolderConfigBuilder setOdexEnabled(boolean a0) {return this;}
        public SolderConfigBuilder setExecutor(java.util.concurrent.ExecutorService a0) {c.executor = a0; return this;}
        public SolderConfigBuilder setCorePoolSize(int a0) {c.corePoolSize = a0; return this;}
        public PluginConfig build() {return c;}
    }
}
