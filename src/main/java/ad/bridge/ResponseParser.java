package ad.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad network's set-up as the engine sends it: which network, and its app id, app key and account. */
public class ResponseParser {
    private String name = "";
    private String appId = "";
    private String config = "";
    private String email = "";

    /** Reads the JSON set-up; false when it is not JSON or names no network. */
    public boolean load(String json) {
        try {
            JSONObject object = new JSONObject(json);
            name = object.optString("name");
            appId = object.optString("appId");
            config = object.optString("appKey", appId);
            email = object.optString("account", appId);
            return !name.isEmpty();
        } catch (JSONException e) {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public String getConfig() {
        return config;
    }

    public String getEmail() {
        return email;
    }
}
