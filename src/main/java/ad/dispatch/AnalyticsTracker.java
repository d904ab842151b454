/*
 * Sends one loaded event per reported ad: the request builds the event named loaded and supplies
 * its parameters, and the event dispatcher sends both with the SDK context.
 */
package ad.dispatch;

import ad.view.LoadedInfo;
import ads.sdk.internal.launch.SdkManager;
import app.sdk.core.common.base.SingletonBase;
import app.sdk.event.EventDispatcher;

/** Reports the ads the dispatcher's networks load. */
public class AnalyticsTracker extends SingletonBase {
    /**
     * The shared instance comes from SingletonBase, keyed by this class and cast back.
     */
    public static AnalyticsTracker getInstance() {
        return (AnalyticsTracker) SingletonBase.getInstance(AnalyticsTracker.class);
    }

    public void recordLoaded(LoadedInfo info) {
        EventDispatcher.getInstance().event(SdkManager.getInstance().getContext(), info.getRequest().createEvent("loaded"), info.getRequest().getParams());
    }
}
