package app.sdk.common.core.notify.ads;

import android.content.Context;

import com.device.DeviceSettings;

import java.util.HashMap;

import app.core.service.ServiceLocator;
import app.sdk.common.core.notify.callback.FinishCallback;
import app.sdk.common.core.notify.callback.ResultHandler;
import app.sdk.common.core.notify.callback.StartCallback;
import app.sdk.common.core.notify.ready.ReadyNotifier;
import app.sdk.event.EventDispatcher;

/** The SDK's hub as the attribution code sees it: the notifiers and services declared on the class path
 * (META-INF/services), the app key, and where reports go (the app's analytics). */
public final class AdManager {
    public interface Notifier<T> {
        void register(T callback);
    }

    public static Notifier<FinishCallback> configNotifier;
    public static Notifier<StartCallback> appStartNotifier;
    public static ReadyNotifier readyNotifier = ServiceLocator.getInstance(ReadyNotifier.class);
    public static Object service;
    public static Object config;
    public static final AdManager ConfigHolder = new AdManager();

    private AdManager() {
    }

    /** Hands the attribution app key the settings hold ("" when none) to the callback. */
    public static void load(ResultHandler.Callback callback) {
        callback.onResult(DeviceSettings.getStoredValueThree());
    }

    public void sendReport(Context context, String name, HashMap<String, String> params) {
        EventDispatcher.getInstance().event(context, name, params);
    }
}
