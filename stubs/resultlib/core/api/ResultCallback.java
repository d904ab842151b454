// Stand-in for the vendor result library's error callback (resultlib, not served).
package resultlib.core.api;

public interface ResultCallback {
    void onError(String message, Exception e);
}
