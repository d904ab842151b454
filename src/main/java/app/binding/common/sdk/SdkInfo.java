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
    getUpdateUrl();

    String
    getDeviceId();

    String
    getOaid();

    String
    getAccessToken();

    String
    getSessionId();

    String
    getSessionToken();

    String
    getSessionSecret();

    String
    getUserId();

    int
    getEnvironment();

    int
    getSessionType();

    String
    signParams(String Int);

    void
    init(Context Array);

    void
    setUserToken(String Token);

    void
    setLogLevel(int Log);

    void
    logout();

    void
    showSplash(Activity Value);

    void
    openMain(Activity Name);

    void
    launchLogin(Activity Pos);

    void
    clearCache();

    MutableLiveData<Boolean>
    observeInitialized();

    LiveData<Boolean>
    observeLoginState();

    int getSdkVersionCode();

    int getVersionCode();

    String getMetaValue();

    String getMetaData(String key);

    String getBuildType();

    String getExtra();

    LiveData<Boolean> readyState();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    final class
    SdkHelper {

        public static String
        accessToken(SdkInfo Me) {
            return Me.getAccessToken();
        }
    }
}
