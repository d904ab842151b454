/*
 * Starts the Pangle SDK with the app id the engine sends, using the application that AdManager2
 * holds.
 */
package ad.express.loader;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.bridge.AdManager2;

/** The Pangle SDK's set-up: started once with the app id the engine sends. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private String appId;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null id, or the id already in use, returns at once; a different id is stored and starts
     * the SDK again. Synchronized so that two callers cannot both pass the check for the same new
     * id.
     */
    public synchronized void init(String appId) {
        if (appId == null || appId.equals(this.appId)) {
            return;
        }
        this.appId = appId;
        TTAdSdk.init(getApplication(), appId);
    }

    public Application getApplication() {
        return AdManager2.getInstance().getApplication();
    }
}
