package sdk.core.main.base.manager;

import java.util.HashMap;

import ads.sdk.internal.launch.SdkManager;
import app.sdk.event.EventDispatcher;

/** The ad SDK's manager as the event reporter sees it: the events it is handed go to the app's analytics. */
public final class AdManager {
    public static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public void onEvent(String name, HashMap<String, String> params) {
        EventDispatcher.getInstance().event(SdkManager.getInstance().getContext(), name, params);
    }
}
