package app.messaging.policy.model;

import org.json.JSONObject;

/** A rule set that may hold back a placement's ad: decides, builds the payload sent to the engine, and re-checks it. */
public interface AdPolicy {
    boolean shouldBlock(String placement);

    JSONObject buildPayload(String configJson, boolean blocked);

    boolean checkPayload(boolean blocked, String placement, String configJson);
}
