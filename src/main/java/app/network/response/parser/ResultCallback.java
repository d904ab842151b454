/*
 * Receives one message string; implementers decide what to do with it.
 */
package app.network.response.parser;

public interface ResultCallback {
    void onMessage(String message);
}
