package ads.sdk.internal.launch;

import app.sdk.event.EventDispatcher;

/** Logs a step of the ad layer's start as an analytics event. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name) {
        EventDispatcher.getInstance().event(SdkManager.getInstance().getContext(), name);
    }
}
