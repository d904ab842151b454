/*
 * Finish notice; AdManager.configNotifier registers callbacks of this type.
 */
package app.sdk.common.core.notify.callback;

public interface FinishCallback {
    void onFinish();
}
