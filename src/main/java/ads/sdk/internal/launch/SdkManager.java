/*
 * Keeps the ad layer's process-wide state in one instance: the application, the live activities
 * and the one most recently resumed, a debug flag, a lazily loaded RemoteConfig, and values kept
 * in private shared preferences. init must run with the Application first. Until then
 * getRemoteValue returns an empty string, the setters store nothing and getRemoteConfig returns
 * null. Activity tracking comes from the lifecycle callbacks that init registers.
 */
package ads.sdk.internal.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.config.xml.RemoteConfig;

/** The ad layer's launch state: the application, the activities it has seen, debug mode, remote config and values. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private Application application;
    /**
     * Weak references let tracked activities be garbage collected; cleared entries are pruned on
     * each destroy.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;
    private boolean debugMode;
    private boolean paused;
    private RemoteConfig remoteConfig;
    private final List<String> records = new ArrayList<>();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public static SdkManager getDefault() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        // A second init with the same Application is ignored, so callbacks are not registered
        // twice. A different Application resets tracking and registers a new set, while the old
        // set stays registered.
        if (application == app) {
            return;
        }
        application = app;
        activities.clear();
        current = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Walking backwards lets remove(i) run without skipping the entry after it, and
                // cleared references are dropped along the way.
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Activity a = activities.get(i).get();
                    if (a == null || a == activity) {
                        activities.remove(i);
                    }
                }
                if (current != null && current.get() == activity) {
                    current = null;
                }
            }
        });
    }

    public boolean isInitialized() {
        return application != null;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Activity getCurrentActivity() {
        Activity activity = current != null ? current.get() : null;
        // If no resumed activity is known or it has been collected, the newest tracked activity
        // that is not finishing is used instead; the result can still be null.
        return activity != null ? activity : getTopActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebug(boolean debug) {
        debugMode = debug;
    }

    public synchronized RemoteConfig getRemoteConfig() {
        // RemoteConfig is loaded once, on first use after init; calls before init return null, and
        // a later call tries again.
        if (remoteConfig == null && application != null) {
            remoteConfig = RemoteConfig.load(application);
        }
        return remoteConfig;
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences("sdk_launch", Context.MODE_PRIVATE);
    }

    public String getRemoteValue(String key) {
        // Keys are stored with a remote_ prefix, so key splash is read from remote_splash; an
        // unknown key gives an empty string.
        return application == null ? "" : prefs().getString("remote_" + key, "");
    }

    public void setRemoteValue(String key, String value, int flag) {
        if (application != null) {
            // The flag is stored under one shared key, so each call overwrites the flag written by
            // the one before.
            prefs().edit().putString("remote_" + key, value).putInt("remote_flag", flag).apply();
        }
    }

    public void recordAttribution(String network, String clickId, int flag) {
        if (application != null) {
            prefs().edit().putString("attr_network", network).putString("attr_click", clickId).putInt("attr_flag", flag).apply();
        }
    }

    public synchronized void storeRecord(String line) {
        records.add(line);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public synchronized void stop() {
        // stop pauses the manager and drops the stored records, but it leaves the application and
        // activity tracking in place.
        paused = true;
        records.clear();
    }
}
