/*
 * Receives a no-argument finish notice from its caller.
 */
package app.sdk.common.core.notify.callback;

public interface AttributionCallback {
    void onFinish();
}
