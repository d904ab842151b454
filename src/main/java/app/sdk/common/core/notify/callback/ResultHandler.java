/*
 * Holds Callback, which AdManager.load answers with the stored attribution app key.
 */
package app.sdk.common.core.notify.callback;

public interface ResultHandler {
    interface Callback {
        void onResult(String appKey);
    }
}
