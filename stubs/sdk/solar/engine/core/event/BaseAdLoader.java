package sdk.solar.engine.core.event;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's register event. */
public final class BaseAdLoader {
    public BaseAdLoader(String type, String status, JSONObject properties) {}
}
