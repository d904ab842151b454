package sdk.solar.engine.core.event;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's custom event. */
public final class AdInfo2 {
    public AdInfo2(String name, JSONObject properties, JSONObject presetProperties) {}
}
