/*
 * Answers a web page's query for a snapshot of the SDK, the app and the device. handle builds a
 * fresh DeviceInfo on each call and returns it through onSuccess; it never reports an error
 * itself. DeviceInfo.create reads fixed SDK values, values from the SdkConfigService obtained
 * through ServiceProvider, the optional SdkUserComponent, and device identifiers, screen metrics
 * and network type from utility classes. The handler holds no state, so onDestroy has nothing to
 * release.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.components.SdkUserComponent;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkConfigService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.ui.util.ScreenUtils2;

import app.crypt.strings.codec.impl.StringDecoder;

public final class DeviceInfoHandler implements WebHandler {

    @Override
    public final void handle(String args, @NonNull ResponseCallback callback) {
        // Nothing is cached, so values that can change, such as network type or screen size, are
        // read again for each request.
        callback.onSuccess(DeviceInfo.create());
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    @NonNull
    public final String getKey() {
        return com.crypt.text.StringDecoder.decrypt(new byte[]{}, 211);
    }

    /**
     * Plain field holder for the bridge reply; create sets only some fields, and the rest, such as
     * mac, osApi or titleBarHeight, keep Java defaults (null, 0, false).
     */
    @KsJson
    public static final class DeviceInfo extends BaseJsonModel {
        public int sdkType;
        public String sdkName;
        public int sdkVersionCode;
        public String sdkVersion;
        public String platform;
        public String apiVersion;
        public int apiVersionCode;

        public String appId;
        public String sdkUserId;
        public String extra;
        public String uuid;

        public String appVersion;
        public String appName;

        public String oaid;
        public String cpuName;
        public String model;
        public String manufacturer;
        public int osType;
        public String osVersion;
        public int cpuCount;

        public String language;
        public String locale;

        public String serialNumber;

        public boolean adTrackingEnabled;
        public String androidId;
        public String deviceId;

        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int navBarHeight;

        public String imei;
        public String networkType;

        public String engineVersion;
        public String sdkApiVersion;
        public int sdkApiVersionCode;
        public String globalId;
        public String extendedGlobalId;
        public String deviceSignature;
        public String deviceBrand;
        public String systemVersion;
        public int osApi;
        public boolean isDynamic;
        public String mac;
        public int titleBarHeight;
        public String extraInfo;

        /**
         * Fills the snapshot in three groups: SDK identity, app identity, then device details, all
         * device lookups sharing the Context taken from SdkConfigService.
         */
        public static DeviceInfo create() {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.sdkName = StringDecoder.decrypt2(new byte[]{}, 154);
            // The version code is a fixed literal here, while apiVersion and apiVersionCode come
            // from the config service at run time.
            deviceInfo.sdkVersionCode = 3037200;
            deviceInfo.sdkVersion = com.crypt.text.StringDecoder.decrypt(new byte[]{}, 43);
            deviceInfo.platform = com.crypt.text.StringDecoder.decrypt(new byte[]{}, 5);
            deviceInfo.apiVersion = ServiceProvider.get(SdkConfigService.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(SdkConfigService.class).getApiVersionCode();
            // sdkType here and osType below are always set to 1 by this method.
            deviceInfo.sdkType = 1;

            Context context = ServiceProvider.get(SdkConfigService.class).getContext();

            deviceInfo.appVersion = AppUtils.getAppVersion(context);
            deviceInfo.appName = ServiceProvider.get(SdkConfigService.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(SdkConfigService.class).getAppId();
            // create always sets extra to the empty string, never to null.
            deviceInfo.extra = "";
            deviceInfo.uuid = PreferenceUtils.getUuid();
            // The user component may be absent; then sdkUserId keeps its default of null.
            SdkUserComponent sdkConfig = ComponentHub.getComponent(SdkUserComponent.class);
            if (sdkConfig != null) {
                deviceInfo.sdkUserId = sdkConfig.getSdkUserId();
            }

            // The numeric network type is carried as text, e.g. a value of 4 becomes "4";
            // osVersion below is converted the same way.
            deviceInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            deviceInfo.cpuName = DeviceUtils.getCpuName();
            deviceInfo.model = DeviceUtils.getModel();
            deviceInfo.manufacturer = DeviceUtils.getManufacturer();
            deviceInfo.osType = 1;
            deviceInfo.osVersion = String.valueOf(DeviceUtils.getOsVersion());
            deviceInfo.cpuCount = DeviceUtils.getCpuCount();
            deviceInfo.language = DeviceUtils.getLanguage();
            deviceInfo.locale = DeviceUtils.getLocale();

            // adTrackingEnabled only reports the config flag; the identifier lookups that follow
            // run whatever its value.
            deviceInfo.adTrackingEnabled = ServiceProvider.get(SdkConfigService.class).isAdTrackingEnabled();
            deviceInfo.deviceId = DeviceIdUtils.getDeviceId();
            deviceInfo.screenWidth = DeviceUtils.getScreenWidth(context);
            deviceInfo.screenHeight = DeviceUtils.getScreenHeight(context);
            deviceInfo.androidId = DeviceIdUtils.getAndroidId(context);
            deviceInfo.oaid = DeviceIdUtils.getOaid();
            deviceInfo.imei = DeviceIdUtils.getImei(context);
            deviceInfo.serialNumber = DeviceIdUtils.getSerialNumber(context);
            deviceInfo.statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
            // fixed height of 50 density-independent units, converted for this screen
            deviceInfo.navBarHeight = ScreenUtils2.dip2px(context, 50f);

            return deviceInfo;
        }
    }
}
