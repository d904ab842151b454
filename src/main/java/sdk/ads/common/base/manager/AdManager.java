package sdk.ads.common.base.manager;

import android.content.Context;

import java.util.HashMap;

import app.sdk.event.EventDispatcher;

/** The ad SDK's manager as the attribution plugin sees it: the events it reports go to the app's analytics. */
public final class AdManager {
    public static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public void reportEvent(Context context, String name, HashMap<String, String> params) {
        EventDispatcher.getInstance().event(context, name, params);
    }
}
