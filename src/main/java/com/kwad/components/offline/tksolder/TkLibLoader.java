/*
 * Downloads and loads a native plugin through the plugin manager, choosing a 64-bit or 32-bit arm
 * package and a lite or full variant, and relays the outcome to the caller's SoLoadListener. load
 * builds a PluginInfo from a host-list URL or a built-in fallback, plus a name, version, checksum
 * and an extras map keyed by the static format-built keys. It attaches the class loader of a named
 * plugin loader when one is returned, then hands everything to PluginManager.loadPlugin. The
 * listener callbacks send download start, success and failure reports, timing downloads with the
 * static loadStartTime, which handlePreUpdate sets and handlePostUpdate reads.
 */
package com.kwad.components.offline.tksolder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.text.StringDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.PluginManager;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.PluginInfo;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkLibLoader {

    /**
     * Guards load: once set, later calls return at once without building a request or calling
     * their listener.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Keys for the extras map. Each primary and secondary pair serves one variant (Full or Lite),
     * while the three common keys are added in both ABI branches.
     */
    private static final String keyPrimaryFull = FormatUtils.format(
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 62),
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 172));
    private static final String keyPrimaryLite = FormatUtils.format(StringDecoder.decode(new byte[]{}, 201),
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 114));
    private static final String keySecondaryFull = FormatUtils.format(StringDecoder.decode(new byte[]{}, 223),
            StringDecoder.decode(new byte[]{}, 255));
    private static final String keySecondaryLite = FormatUtils.format(
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 70),
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 214));
    private static final String keyCommonA = FormatUtils.format(
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 62),
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 36));
    private static final String keyCommonB = FormatUtils.format(StringDecoder.decode(new byte[]{}, 211),
            StringDecoder.decode(new byte[]{}, 205));
    private static final String keyCommonC = FormatUtils.format(StringDecoder.decode(new byte[]{}, 48),
            app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 178));
    /**
     * Null until useTkLite first runs; after that it holds the cached lite/full choice, so later
     * config changes do not switch variants within the process.
     */
    private static Boolean tkLiteFlag = null;
    /**
     * Elapsed-realtime in milliseconds when the latest pre-update callback fired; the base for the
     * download time reported after an update.
     */
    private static long loadStartTime;

    /**
     * Stores the given start time and returns it unchanged; the listener passes
     * SystemClock.elapsedRealtime().
     */
    public static long recordLoadStart(long startTime) {
        loadStartTime = startTime;
        return loadStartTime;
    }

    /**
     * Starts an asynchronous plugin load. The listener receives onPreUpdate when an update begins,
     * then onLoaded on success or onFailed with the plugin error code.
     */
    public static void load(Context context, @NonNull final SoLoadListener listener) {
        if (loading.get()) {
            return;
        }

        // Set before the request is built, so any call that arrives afterwards stops at the check
        // above.
        loading.set(true);
        final PluginLoadListener loadListener;

        // 加载so插件
        String name;
        String downloadUrl;
        String pluginVersionCode;
        // Read once here so that name, URL, checksum, version and extras all belong to the same
        // variant.
        final boolean useTkLite = useTkLite();

        HashMap<String, String> config = new HashMap<>();
        String md5;
        // The device ABI picks which set of constants fills name, downloadUrl, md5 and config;
        // both branches run the same steps.
        if (AbiUtil.isArm64(context)) {
            name = HostList.getArm64SoUrl();
            // A null or empty host-list value falls back to a built-in constant for the chosen
            // variant.
            if (TextUtils.isEmpty(name)) {
                if (useTkLite) {
                    name = app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 139);
                } else {
                    name = app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 38);
                }
            }

            downloadUrl = useTkLite ?
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 181):
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 228);

            md5 = useTkLite ?
                    StringDecoder.decode(new byte[]{}, 43) :
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 132);

            // Only the key pair of the chosen variant goes into the map; the other pair stays
            // absent.
            if (useTkLite) {
                // lite
                config.put(keyPrimaryLite, app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 208));
                config.put(keySecondaryLite, app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 145));
            } else {
                // 全量tk
                config.put(keyPrimaryFull, StringDecoder.decode(new byte[]{}, 239));
                config.put(keySecondaryFull, app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 19));
            }
            // These three common entries are added whichever variant is chosen.
            config.put(keyCommonA, app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 198));
            config.put(keyCommonB, app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 68));
            config.put(keyCommonC, StringDecoder.decode(new byte[]{}, 18));
        } else {
            // Mirrors the arm64 branch but reads the 32-bit arm host URL and uses its own
            // constants.
            name = HostList.getArmSoUrl();
            if (TextUtils.isEmpty(name)) {
                if (useTkLite) {
                    name = StringDecoder.decode(new byte[]{}, 220);
                } else {
                    name = StringDecoder.decode(new byte[]{}, 132);
                }
            }

            downloadUrl = useTkLite ?
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 1):
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 179);

            // The checksum chosen here ends up in PluginInfo.md5 for the chosen variant.
            md5 = useTkLite ?
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{100, 85, 120, 50, 83, 88, 65,
                            113, 88, 115, 98, 102, 105, 111, 104, 119, 87, 51, 65, 107, 49, 84, 97,
                            99, 88, 86, 121, 105, 49, 104, 71, 119, 112, 120, 73, 106, 90, 52, 52,
                            100, 117, 47, 73, 61,
                            10
                    }, 162):
                    app.crypt.text.codec.StringDecoder.decrypt(new byte[]{97, 49, 49, 115, 85, 109, 56, 51,
                            82, 78, 54, 98, 108, 90, 66, 116, 70, 71, 99, 119, 110, 121, 110, 81, 82,
                            69, 80, 117, 122, 108, 51, 47, 54, 70, 103, 57, 101, 56, 115, 76, 47, 76,
                            69, 61,
                            10
                    }, 21);
            if (useTkLite) {
                // lite
                config.put(keyPrimaryLite, StringDecoder.decode(new byte[]{}, 234));
                config.put(keySecondaryLite, app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 49));
            } else {
                // 全量tk
                config.put(keyPrimaryFull, StringDecoder.decode(new byte[]{}, 67));
                config.put(keySecondaryFull, StringDecoder.decode(new byte[]{}, 58));
            }
            config.put(keyCommonA, StringDecoder.decode(new byte[]{}, 2));
            config.put(keyCommonB, StringDecoder.decode(new byte[]{}, 0));
            config.put(keyCommonC, StringDecoder.decode(new byte[]{}, 182));
        }

        PluginInfo pluginInfo = new PluginInfo();
        // The name, whether from the host list or the fallback, is passed through
        // IdcManager.resolveUrl before it becomes pluginPath.
        pluginInfo.pluginPath = IdcManager.getInstance().resolveUrl(name);
        pluginInfo.enabled = true;
        // The value held in downloadUrl is stored as pluginName, not as a path.
        pluginInfo.pluginName = downloadUrl;
        pluginVersionCode = useTkLite ?
                app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 226) : StringDecoder.decode(new byte[]{}, 141);
        pluginInfo.version = pluginVersionCode;
        pluginInfo.odexReady = false;
        pluginInfo.md5 = md5;
        pluginInfo.extras = config;

        PluginLoader pluginLoader = PluginManager.getPluginLoader(context, StringDecoder.decode(new byte[]{}, 207));
        Logger.d(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 133) + pluginLoader);
        // instanceof is false for a null result, so a missing loader leaves classLoader unset
        // rather than throwing.
        if (pluginLoader instanceof PluginLoader) {
            pluginInfo.classLoader = pluginLoader.getPluginClassLoader();
        }

        // Each callback casts its task to PluginRequest before delegating, so a task of any other
        // type would throw ClassCastException.
        loadListener = new PluginLoadListener() {

            @Override
            public final void onSuccess(PluginTask pluginTask, PluginModel pluginModel) {
                notifyLoaded();
            }

            @Override
            public final void onPostUpdate(PluginTask pluginTask) {
                handlePostUpdate(((PluginRequest) pluginTask));
            }

            @Override
            public final void onPreUpdate(PluginTask pluginTask) {
                handlePreUpdate(((PluginRequest) pluginTask));
            }

            @Override
            public final void onPostLoad(PluginTask pluginTask) {
                handlePostLoad(((PluginRequest) pluginTask));
            }

            @Override
            public final void onFail(PluginTask pluginTask, PluginError pluginError) {
                notifyFailed(((PluginRequest) pluginTask), pluginError);
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }

            private void notifyFailed(final PluginRequest plugin,
                                      final PluginError pluginError) {
                // The caller is told first; a download-failure report follows only when the
                // request state is 1, carrying the retry count, the error code as text and
                // download state 2.
                listener.onFailed(pluginError.getCode(), pluginError);
                if (plugin.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 162),
                            new TKDownloadMsg().setRetryCount(plugin.getRetryCount())
                                    .setErrorReason(String.valueOf(pluginError.getCode()))
                                    .setDownloadState(2)
                                    .toJson());
                }
            }

            private void handlePreUpdate(final PluginRequest plugin) {
                // Runs the base listener's onPreUpdate first, then notifies the caller and records
                // the start time that handlePostUpdate subtracts.
                super.onPreUpdate(plugin);
                listener.onPreUpdate();
                recordLoadStart(SystemClock.elapsedRealtime());
                // Reports download state 0 with the retry count and the core size of the repo
                // executor's thread pool.
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 189),
                        new TKDownloadMsg().setDownloadState(0)
                                .setRetryCount(plugin.getRetryCount())
                                .setThreadPoolCoreSize(plugin.getRepo().getExecutor().getThreadPoolCoreSize())
                                .toJson());
            }

            private void handlePostUpdate(final PluginRequest plugin) {
                super.onPostUpdate(plugin);
                // A success report is sent only in state 4. Download time is now minus
                // loadStartTime: a start of 10,000 ms and a current 12,500 ms gives 2,500. If no
                // pre-update ran in this process, loadStartTime is still 0 and the time equals the
                // whole elapsed realtime.
                if (plugin.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(app.crypt.text.codec.StringDecoder.decrypt(new byte[]{}, 174),
                            new TKDownloadMsg().setRetryCount(plugin.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - getLoadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(plugin.getRepo().getExecutor().getThreadPoolCoreSize())
                                    .toJson());
                }
            }

            private void handlePostLoad(final PluginRequest plugin) {
                // Only forwards to the base listener; no report or caller notification happens
                // after a load.
                super.onPostLoad(plugin);
            }
        };

        // Returns right after handing off the request; results arrive through loadListener.
        PluginManager.loadPlugin(context, pluginInfo, loadListener);
    }

    /**
     * Lite is chosen when the fullTkEnabled config is false. The first result is cached in
     * tkLiteFlag and reused by every later call.
     */
    public static boolean useTkLite() {
        if (tkLiteFlag == null) {
            tkLiteFlag = !HostList.getBooleanValue(SdkConfigs.fullTkEnabled);
        }
        return tkLiteFlag;
    }

    /**
     * Returns the value last stored by recordLoadStart, or 0 if it has not run yet.
     */
    public static long getLoadStartTime() {
        return loadStartTime;
    }
}
