/*
 * Holds an ad result or error as four strings fixed at construction, and renders them either as
 * one readable line for logs or as a JSON object with the same four keys.
 */
package ad.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad result or error: code, message and two free fields (platform code and message). */
public class Payload {
    private final String code;
    private final String msg;
    private final String platformCode;
    private final String platformMsg;

    public Payload(String code, String msg, String platformCode, String platformMsg) {
        this.code = code;
        this.msg = msg;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A null field shows as the text null, through string concatenation.
     */
    public String describe() {
        return "code=" + code + " msg=" + msg + " platformCode=" + platformCode + " platformMsg=" + platformMsg;
    }

    public String toJson() {
        try {
            // With Android's org.json, putting a null value removes that key, so a null field is
            // left out of the JSON rather than written as null.
            return new JSONObject().put("code", code).put("msg", msg)
                    .put("platformCode", platformCode).put("platformMsg", platformMsg).toString();
        } catch (JSONException e) {
            // The keys are fixed literals and the values are strings, so this fallback keeps the
            // checked exception away from callers.
            return "{}";
        }
    }
}
