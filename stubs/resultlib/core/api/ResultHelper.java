// Stand-in for the vendor result library's helper (resultlib, not served): holds the app's error callback.
package resultlib.core.api;

public final class ResultHelper {
    private static ResultCallback callback;

    public static void setCallback(ResultCallback resultCallback) {
        callback = resultCallback;
    }
}
