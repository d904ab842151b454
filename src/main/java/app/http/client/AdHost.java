/*
 * Holds connection settings: three timeouts that default to 60 and one mutable header map, with
 * chainable timeout setters and header accessors that all share that map.
 */
package app.http.client;

import app.crypt.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdHost {

    public int connectTimeout = 60;
    /**
     * The LinkedHashMap keeps headers in insertion order, so getHeaders and toString list them as
     * they were added.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public int readTimeout = 60;
    public int writeTimeout = 60;

    public AdHost setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * A null argument is ignored and the current map is kept; otherwise the given map itself is
     * stored, so later putHeader calls write into the caller's map.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers = headers;
        }
    }

    public AdHost setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public void putHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public AdHost setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this object's headers.
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getHeader(String key) {
        return this.headers.get(key);
    }

    /**
     * Joins the three timeouts and the header map, each after a label from a decoder call, and
     * closes with a brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 118) + this.connectTimeout
                + app.support.text.codec.core.StringCipher.decode(new byte[]{}, 49) + this.headers
                + StringDecoder.decode(new byte[]{}, 168)
                + this.readTimeout + app.support.text.codec.core.StringCipher.decode(new byte[]{}, 255) + this.writeTimeout + "}";
    }
}
