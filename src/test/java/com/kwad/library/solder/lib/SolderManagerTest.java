/*
 * Tests the plugin manager singleton. The first test creates an empty file where the repository
 * expects version 1 of a plugin and loads it through a task that builds a DexPluginLoader. It
 * checks that the listener gets a loaded plugin, which the manager then returns for the same id.
 * The second test swaps out the singleton and the host config by reflection, checks that a core
 * pool size of 4 reaches the executor, and restores both afterwards.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.PluginInfo;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolderManagerTest {
    @Test
    public void pluginInstalledOnDiskIsLoadedAndKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the loader names the plugin and its folder through hidden strings; the same calls give the same names
        String id = guard.text.codec.runtime.impl.TextDecoder.decode(new byte[]{}, 144);
        // the manager keeps the folder of the first context it saw (an earlier test's): put the plugin there
        SolderManager.getInstance().getPlugin(context, id);
        // getVersionPath gives the file path for this id at version "1", matching info.version
        // below, so the load finds this file.
        File apk = new File(SolderManager.getManager(SolderManager.getInstance()).getRepository().getVersionPath(id, "1"));
        // mkdirs returns false if the folder already exists and createNewFile returns false if the
        // file does, so this needs a fresh location.
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());

        PluginInfo info = new PluginInfo();
        info.pluginName = id;
        info.version = "1";
        PluginTask<DexPluginLoader> task = new PluginTask<DexPluginLoader>(info) {
            @Override
            public DexPluginLoader createPlugin(String path) {
                return new DexPluginLoader(path);
            }
        };
        CountDownLatch loaded = new CountDownLatch(1);
        PluginModel[] result = new PluginModel[1];
        // The latch lets the test wait up to ten seconds in case onLoaded is called from another
        // thread.
        SolderManager.getInstance().loadPlugin(context, task, new PluginLoadListener<DexPluginLoader, PluginTask<DexPluginLoader>>() {
            @Override
            public void onLoaded(PluginTask<DexPluginLoader> t, DexPluginLoader plugin) {
                result[0] = plugin;
                loaded.countDown();
            }
        });
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertTrue(result[0].isLoaded());
        // assertSame shows that the manager keeps the loaded instance under the id instead of
        // building a new one.
        assertSame(result[0], SolderManager.getInstance().getPlugin(context, id));
    }

    @Test
    public void hostCorePoolSizeAboveThreeStillInits() throws Exception {
        Field instance = SolderManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The current singleton and config are saved so that finally can put them back for other
        // tests.
        Object keptInstance = instance.get(null);
        SolderManager.HostConfig keptConfig = SolderManager.getConfig();
        // With the instance cleared, the next getInstance builds a new manager that reads the
        // config set below.
        instance.set(null, null);
        SolderManager.setConfig(new SolderManager.HostConfig() {
            @Override public int getCorePoolSize() { return 4; }
            @Override public int getMaxRetryCount() { return 1; }
            @Override public boolean isOdexEnabled() { return false; }
            @Override public void onDownloadError(String url, Throwable error) { }
            @Override public void onDownloaded(String url, File file) { }
        });
        try {
            // getPlugin is called once so that the new manager sets up its executor; the id none
            // is arbitrary.
            SolderManager.getInstance().getPlugin(RuntimeEnvironment.getApplication(), "none");
            assertEquals(4, ((ThreadPoolExecutor) SolderManager.getInstance().getSettings().getExecutorService()).getCorePoolSize());
        } finally {
            instance.set(null, keptInstance);
            SolderManager.setConfig(keptConfig);
        }
    }
}
