/*
 * Holds two link URLs and an open delay, read from JSON by Gson and exposed only through getters
 * on final fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import com.shield.strings.StringDecoder;

public final class LinkConfig {

    @SerializedName("lotteUrl")
    private final String lotteUrl;

    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;

    @SerializedName("openDelay")
    private final String openDelay;

    /**
     * Defaults: both URLs start empty and openDelay comes from StringDecoder.decode, so a freshly
     * built object holds no null.
     */
    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        openDelay = StringDecoder.decode(
                new byte[]{-90},
                19);
    }

    /**
     * Returned as a String, so callers wanting a number must parse it.
     */
    public String getOpenDelay() {
        return openDelay;
    }

    public String getLotteUrl() {
        return lotteUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }
}
