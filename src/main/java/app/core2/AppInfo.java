/*
 * Contract for supplying app, device and user identity values as strings. Implementers must
 * provide the abstract getters, while the six defaulted getters return an empty string unless
 * overridden.
 */
package app.core2;

public interface AppInfo {

    String getAppId();

    String getAppKey();

    String getChannel();

    String getOaid();

    String getVersion();

    default String getSdkVersion() {
        return "";
    }

    default String getPackageName() {
        return "";
    }

    default String getToken() {
        return "";
    }

    default String getUserId() {
        return "";
    }

    default String getRegion() {
        return "";
    }

    default String getSecret() {
        return "";
    }

    String getDeviceId();

    String getSystemProperty();

    String getCachedId();

    String getAppStatus();

    String getMetaValue();

    String getBuildType();

}
