/*
 * A callback with a single notification that some work has finished.
 */
package sdk.ads.common.base.manager.listener;

public interface ReadyCallback {
    void onFinish();
}
