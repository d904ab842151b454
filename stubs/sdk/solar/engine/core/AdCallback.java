package sdk.solar.engine.core;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's attribution callback. */
public interface AdCallback {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int code);
}
