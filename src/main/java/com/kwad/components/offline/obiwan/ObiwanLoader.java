/*
 * Loads the Obiwan offline component through the shared offline-loader base class and wires it
 * into the SDK once its initialization succeeds. The static entry point forwards the context to
 * the single instance's init, and the base class later hands the loaded component to
 * onCompoLoaded. That component is cast and initialized with an ObiwanInitConfig. On success it is
 * wrapped, registered in ComponentHub, installed as the SDK logger and has its version reported,
 * and a config listener keeps the logger and component configs in step with later SDK config
 * refreshes. On failure the error code goes to reportFailure.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crypt.codec.strings.StringDecoder;
import com.crypt.strings.StringCipher;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.compo.obiwan.ObiwanComponent;
import com.kwad.components.core.solder.BaseOfflineLoader;
import com.kwad.components.core.offline.loader.SolderInitializer;
import com.kwad.components.core.request.RequestHelper;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

public final class ObiwanLoader extends BaseOfflineLoader {

    /**
     * Entry point invoked by SolderInitializer under the "initOC" method id; it only forwards to
     * the singleton, so repeated calls reach the same instance's init.
     */
    @InvokeBy(invokerClass = SolderInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        getInstance().init(context);
    }

    private static ObiwanLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialized, on the
     * first getInstance call, and class initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final ObiwanLoader instance = new ObiwanLoader();

        public static ObiwanLoader getInstance() {
            return instance;
        }
    }

    private ObiwanLoader() {
    }

    @Override
    public void onCompoLoaded(Context context, boolean z, IOfflineCompo compo) {
        // The cast throws ClassCastException if the supplied component is not an
        // IObiwanOfflineCompo, and nothing in this method catches it.
        IObiwanOfflineCompo obiwanOfflineCompo = (IObiwanOfflineCompo) compo;
        loadCompo(context, obiwanOfflineCompo);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{},0xc5);
    }

    @Override
    public boolean isEnabled() {
        // The enabled state comes from the host flag obiwanEnable, and the same flag is checked
        // again on every config refresh below.
        return HostList.getBoolean(SdkConfigs.obiwanEnable);
    }

    @Override
    public String getScene() {
        return StringDecoder.decode(new byte[]{},0x28);
    }

    @Override
    public String getPluginPackage() {
        return StringCipher.decrypt(new byte[]{},0xf6);
    }

    @Override
    public String getPluginVersion() {
        return StringDecoder.decode(new byte[]{},0xa6);
    }

    @Override
    public String getHostUrl() {
        return StringCipher.decrypt(new byte[]{},0xe7);
    }

    @Override
    public String getPluginKey() {
        return StringDecoder.decode(new byte[]{},0x40);
    }

    @Override
    public String getExtraConfig() {
        return StringDecoder.decode(new byte[]{},0x7f);
    }
    @Override
    public String getCompoClassName() {
        return StringDecoder.decode(new byte[]{},0x6d);
    }

    private void loadCompo(Context context, IObiwanOfflineCompo obiwanCompo) {
        obiwanCompo.init(context, new ObiwanInitConfig(), new InitCallBack() {
            @Override
            public void onSuccess(boolean z) {
                // Registration, logging and listener setup are wrapped together, so any failure
                // among them is reported instead of being thrown back into the component's
                // callback.
                try {
                    ObiwanComponentImpl componentImpl = new ObiwanComponentImpl(obiwanCompo);
                    ComponentHub.register(ObiwanComponent.class, componentImpl);
                    // The logger is installed here whatever the flag says; a later config refresh
                    // may replace it with null.
                    SdkLogger.setLogger(new ObiwanLogger(componentImpl.getLog()));
                    reportLoadVersion();
                    // Re-apply the logger switch and component configs whenever the SDK config is refreshed
                    RequestHelper.addListener(new RequestHelper.ConfigListener() {
                        private void updateConfigs() {
                            // The logger is rebuilt from the same component log when obiwanEnable
                            // is on and cleared when it is off, and then the component re-reads
                            // its own configs.
                            SdkLogger.setLogger(HostList.isConfigEnabled(SdkConfigs.obiwanEnable) ? new ObiwanLogger(componentImpl.getLog()) : null);
                            componentImpl.updateConfigs();
                        }

                        @Override
                        public void onConfigUpdated(@NonNull SdkConfigData data) {
                            updateConfigs();
                        }

                        @Override
                        public void onConfigError() {
                            // A config error runs the same refresh, so the logger and configs are
                            // re-applied from whatever HostList holds at that moment.
                            updateConfigs();
                        }
                    });
                } catch (Throwable t) {
                    ServiceProvider.reportSdkCaughtException(t);
                }
            }

            @Override
            public void onError(int i) {
                // The init error code goes to the base class's failure reporting, and no component
                // is registered in this case.
                reportFailure(i);
            }
        });
    }
}
