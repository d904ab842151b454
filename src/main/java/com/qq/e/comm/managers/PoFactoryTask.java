/*
 * Runnable that builds the SDK manager's PO factory, then marks the manager ready; a
 * PluginException is logged and skips setReady.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.util.GDTLogger;

public class PoFactoryTask implements Runnable {
    public final SdkManager manager;
    public final boolean   forceLoad;

    public PoFactoryTask(SdkManager m, boolean isForce) {
        this.manager = m;
        this.forceLoad = isForce;
    }

    @Override
    public void run() {
        try {
            SdkManager.getLazyInstance(manager).getPOFactory(forceLoad, true);
            // Reached only when getPOFactory returns without throwing.
            SdkManager.setReady(manager, true);
        } catch (PluginException e) {
            GDTLogger.e(e.getMessage(), e);
        }
    }
}
