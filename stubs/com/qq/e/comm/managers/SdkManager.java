// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.pi.POFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class SdkManager {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final SdkManager INSTANCE = new SdkManager();
    private final PluginManager pluginManager = new PluginManager();
    private volatile boolean ready;
    private String appId;

    public static SdkManager getInstance() { return INSTANCE; }

    public static PluginManager getLazyInstance(SdkManager manager) { return manager.pluginManager; }

    public static void setReady(SdkManager manager, boolean ready) { manager.ready = ready; }

    public void init(String appId) { this.appId = appId; EXECUTOR.execute(new PoFactoryTask(this, false)); }

    public boolean isInitialized() { return appId != null; }

    public String getAppId() { return appId; }

    public PluginManager getPluginManager() { return pluginManager; }

    /** No ad plugin can be had: there is no POFactory. */
    public static class PluginManager {
        public POFactory getPOFactory() { return null; }

        public POFactory getPOFactory(boolean force, boolean wait) throws PluginException { return null; }
    }
}
