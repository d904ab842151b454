/*
 * Exposes app and device identity strings, version codes and metadata, and receives setup,
 * account, log-level and activity lifecycle calls. Readiness is offered both as a writable
 * MutableLiveData and as a read-only LiveData. The static version reads through the running SDK
 * config, and SdkHelper takes its access token from vendorId.
 */
package app.binding.common.sdk;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface
SdkInfo {

    String
    getAppId();

    String
    getAppKey();

    String
    getPackageName();

    String
    getChannel();

    String
    getAppName();

    String
    getAppVersion();

    String
    updateUrl();

    String
    getDeviceId();

    String
    getOaid();

    String
    vendorId();

    String
    brandName();

    String
    providerName();

    String
    secret();

    String
    getUserId();

    int
    retryCount();

    int
    priority();

    String
    normalize(String Int);

    void
    init(Context Array);

    void
    setAccount(String Token);

    void
    setLogLevel(int Log);

    void
    reset();

    void
    onResume(Activity Value);

    void
    onStop(Activity Name);

    void
    onDestroy(Activity Pos);

    void
    release();

    MutableLiveData<Boolean>
    readyState();

    LiveData<Boolean>
    observeReady();

    int getSdkVersionCode();

    int getVersionCode();

    String getMetaValue();

    String getMetaData(String key);

    String getBuildType();

    String getExtra();

    /**
     * These three activity callbacks do nothing by default, so implementers override only the ones
     * they need.
     */
    default void onActivityCreated(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    /** The SDK's version code, as the running SDK config gives it. */
    static int version() {
        return app.bootstrap.AppSdk.getConfig().getSdkVersionCode();
    }
    final class
    SdkHelper {

        /**
         * Returns vendorId unchanged, so the token is whatever the implementation reports as its
         * vendor id.
         */
        public static String
        accessToken(SdkInfo Me) {
            return Me.vendorId();
        }
    }
}
