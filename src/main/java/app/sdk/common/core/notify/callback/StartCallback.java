/*
 * Finish notice; AdManager.appStartNotifier registers callbacks of this type.
 */
package app.sdk.common.core.notify.callback;

public interface StartCallback {
    void onFinish();
}
