package sdk.solar.engine.core;

import android.content.Context;

import org.json.JSONObject;

import sdk.solar.engine.core.event.AdInfo2;
import sdk.solar.engine.core.event.BaseAdLoader;
import sdk.solar.engine.core.event.SubjectItemModel;

/** Stand-in for the SolarEngine attribution SDK (not served): it starts at once and tracks nothing; with no network,
 * attribution fails at once and there is no attribution data. */
public final class SolarEngine {
    private static final SolarEngine INSTANCE = new SolarEngine();

    public static SolarEngine getInstance() { return INSTANCE; }

    public void preInit(Context context, String appKey) {}

    public void setChannel(String channel) {}

    public void initialize(Context context, String appKey, ScreenUtils2 config, EventTriggerManager listener) {
        if (config.attributionCallback != null) config.attributionCallback.onAttributionFail(-1);
        if (listener != null) listener.onInitComplete(0);
    }

    public JSONObject getAttributionData() { return null; }

    public String getIdentifier() { return ""; }

    public void trackLoaderEvent(BaseAdLoader event) {}

    public void trackItemEvent(SubjectItemModel event) {}

    public void trackCustomEvent(AdInfo2 event) {}
}
