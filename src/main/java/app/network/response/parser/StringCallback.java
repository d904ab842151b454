/*
 * Receives one result string; DeviceReporter passes its config through it, never null.
 */
package app.network.response.parser;

public interface StringCallback {
    void onResult(String result);
}
