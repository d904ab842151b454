package app.core2;

public interface AppInfo {

    String getAppId();

    String getAppKey();

    String getChannel();

    String getOaid();

    String getVersion();

    String getSdkVersion();

    String getPackageName();

    String getToken();

    String getUserId();

    String getRegion();

    String getSecret();

}
