/*
 * AdRender.disableWith calls onSuccess on it right after disabling.
 */
package ad.bridge;

public interface AdResultCallback {
    void onSuccess();
    void onFailure();
}
