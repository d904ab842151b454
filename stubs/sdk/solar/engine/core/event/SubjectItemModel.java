package sdk.solar.engine.core.event;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's item event. */
public final class SubjectItemModel {
    public SubjectItemModel(String orderId, double amount, String currency, String itemId, String itemName, String itemType,
                            int count, int status, String extra, JSONObject properties) {}
}
