/*
 * Holds connection and app settings, filled either field by field through setters or all at once
 * from a string map. The map constructor reads five strings, each defaulting to empty, and three
 * integers parsed from the map value or from decoded default text. The boolean and timestamp
 * fields are set only through their setters.
 */
package app.config.settings;

import com.codec.text.StringDecoder;

import java.util.HashMap;

public class Settings2 {

    private String appId;
    private String host;
    private String token;
    private String region;
    private String url;

    private int retryCount;
    private int port;
    private int maxSize;

    private boolean enabled;
    private boolean visible;
    private long timestamp;

    /**
     * Leaves strings null, numbers zero and booleans false.
     */
    public Settings2() {
    }

    public Settings2(HashMap<String, String> map) {
        // A null map leaves every field as the no-argument constructor does, so strings are null
        // here rather than empty.
        if (map != null) {
            this.appId = lookup(map, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 155), "");
            this.host = lookup(map, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 234), "");
            this.token = lookup(map, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 180), "");
            this.region = lookup(map, StringDecoder.decode(new byte[]{}, 51), "");
            this.url = lookup(map, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 168), "");
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer, including an empty or null value. If that happens, construction fails and
            // no object is returned.
            this.retryCount = Integer.parseInt(lookup(map, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 72), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 14)));
            this.port = Integer.parseInt(lookup(map, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 224), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 157)));
            this.maxSize = Integer.parseInt(lookup(map, StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 187)));
        }
    }

    private String lookup(HashMap<String, String> map, String key, String defaultValue) {
        // Uses containsKey instead of checking get for null. A key present with a null value
        // therefore returns null, not the default. For the integer fields, that null reaches
        // Integer.parseInt and throws.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getToken() {
        return token;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Nothing in this class derives the timestamp. It holds whatever the caller sets, and 0
     * otherwise.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAppId() {
        return appId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getRegion() {
        return region;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
