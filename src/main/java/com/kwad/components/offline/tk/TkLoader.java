/*
 * Loads the Tk offline component through the offline-loader base class, registers it in
 * ComponentHub and tells registered listeners when it is ready. initOfflineCompo records a start
 * time and starts the singleton's init. When the base class passes the loaded component to
 * onCompoLoaded, loadCompo initializes it. On success it sets the loaded flag, notifies every
 * TkListener with source codes and timings, sends a load report and the version, and adds a config
 * reload callback. Listeners added after loading are called at once, and those added before are
 * called from the success path.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import app.crypt.codec.strings.StringDecoder;
import com.crypt.strings.StringCipher;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.compo.tk.TkComponent;
import com.kwad.components.core.offline.compo.tk.TkListener;
import com.kwad.components.core.solder.BaseOfflineLoader;
import com.kwad.components.core.offline.loader.SolderInitializer;
import com.kwad.components.core.request.RequestHelper;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.SdkInitTimer;
import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.core.config2.ConfigLoader;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkLoader extends BaseOfflineLoader {

    @InvokeBy(
            invokerClass = SolderInitializer.class,
            methodId = "initOC"
    )
    public static void initOfflineCompo(Context context) {
        // Recorded before init so loadCompo can measure the whole offline load span from this
        // moment; being static, it is overwritten on each call.
        TkLoader.initStartTime = SystemClock.elapsedRealtime();
        TkLoader.getInstance().init(context);
    }

    /**
     * Read by loadCompo as the base for the offline load time, so initOfflineCompo must set it
     * first.
     */
    private static long initStartTime;
    /**
     * A copy-on-write list gives notifyListeners a snapshot, so listeners may add or remove
     * themselves during a callback without ConcurrentModificationException.
     */
    private final List<TkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set only after a successful init and never reset; it decides whether addListener calls back
     * immediately.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public static TkLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final TkLoader instance = new TkLoader();

        public static TkLoader getInstance() {
            return instance;
        }
    }

    private TkLoader() {
    }

    @Override
    public String getTag() {
        return StringCipher.decrypt(new byte[]{}, 0x51);
    }

    @Override
    public boolean isEnabled() {
        // Enablement depends only on ConfigLoader reporting a valid config.
        return ConfigLoader.isConfigValid();
    }

    @Override
    public String getScene() {
        return StringDecoder.decode(new byte[]{}, 0x72);
    }

    @Override
    public String getPluginPackage() {
        return StringDecoder.decode(new byte[]{}, 0x48);
    }

    @Override
    public String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 0xe8);
    }

    @Override
    public String getHostUrl() {
        return StringCipher.decrypt(new byte[]{}, 0xee);
    }

    @Override
    public String getPluginKey() {
        return StringCipher.decrypt(new byte[]{}, 0xce);
    }

    @Override
    public String getExtraConfig() {
        return StringDecoder.decode(new byte[]{}, 0x6c);
    }

    @Override
    public String getCompoClassName() {
        return StringCipher.decrypt(new byte[]{}, 0x5b);
    }

    @Override
    public void onCompoLoaded(Context context, boolean z, IOfflineCompo iOfflineCompo) {
        // The z flag is passed on as the offline-source flag that feeds the listener and report
        // codes.
        loadCompo(context, z, (ITkOfflineCompo) iOfflineCompo);
    }

    public void addListener(TkListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // A listener added after loading is notified right away
            if (this.loaded.get()) {
                // A late listener gets fixed source codes 1 and 1 and zero for both timings, not
                // the measured values; if this call throws, the add below is skipped.
                listener.onTkLoaded(1, 1, 0, 0);
            }
            this.listeners.add(listener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public void removeListener(TkListener listener) {
        if (listener == null) {
            return;
        }
        this.listeners.remove(listener);
    }

    /**
     * Each listener gets its own try, so one listener that throws does not stop the rest from
     * being notified.
     */
    private void notifyListeners(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        for (TkListener next : this.listeners) {
            try {
                next.onTkLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    private void loadCompo(Context context, boolean offlineFlag, ITkOfflineCompo tkCompo) {
        // startTime times the component init itself, while elapsedRealtime is the span since
        // initOfflineCompo; for example, init stamped at 1000 ms and this line reached at 1300 ms
        // gives 300.
        final long startTime = SystemClock.elapsedRealtime();
        final long elapsedRealtime = SystemClock.elapsedRealtime() - initStartTime;
        tkCompo.init(context, new TkInitConfig(), new InitCallBack() {
            @Override
            public void onSuccess(boolean z) {
                try {
                    TkComponentImpl componentImpl = new TkComponentImpl(tkCompo);
                    ComponentHub.register(TkComponent.class, componentImpl);
                    TkLoader.this.loaded.set(true);
                    int i = 1;
                    // When z is true, soSource is 2, otherwise 1; when offlineFlag is true, the
                    // offline source is 2, otherwise 1. So z false with offlineFlag true notifies
                    // (1, 2, ...).
                    int i2 = z ? 2 : 1;
                    if (offlineFlag) {
                        i = 2;
                    }
                    // The argument order is soSource, offlineSource, so-load time and offline-load
                    // time, matching the parameters of notifyListeners.
                    TkLoader.this.notifyListeners(i2, i, SystemClock.elapsedRealtime() - startTime, elapsedRealtime);
                    // The clock is read again for the report, so its so-load time can be slightly
                    // larger than the one given to listeners. The report also carries the time
                    // since SDK init and the Solder thread pool core size.
                    TkLoggerReporter.get().reportTKSOLoad(StringCipher.decrypt(new byte[]{}, 0x8d),
                            new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(elapsedRealtime)
                                    .setSoLoadTime(SystemClock.elapsedRealtime() - startTime)
                                    .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitTimer.getInstance().getInitTime())
                                    .setThreadPoolCoreSize(SolderManager.getInstance().getSettings().getThreadPoolCoreSize())
                                    .setOfflineSource(i).setSoSource(i2).toJson());
                    reportLoadVersion();
                    RequestHelper.addListener(new ConfigReloadCallback(this, componentImpl));
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public void onError(int i) {
                // The init error code goes to the base class's failure reporting, and loaded stays
                // false, so later addListener calls do not fire.
                reportFailure(i);
            }
        });
    }
}
