/*
 * Starts the Baidu mobile ads SDK for a given app id, running the setup only on the first call
 * that passes a non-null id. initSdk builds a BDAdConfig with extra parameters, download-dialog
 * settings and an init listener that only logs, then initializes it against the Application held
 * by AdManager2. It then registers a WeChat config callback with SocialManager and switches on the
 * SDK's permission flags. A static flag guards all of this, so later calls only write the opening
 * log line.
 */
package ad.express.loader2;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.d.wa.StringDecoder;
import com.ads.adapter.BaiduAdapter;
import com.vimedia.social.SocialManager;
import com.vimedia.social.WxConfigCallback;

import app.util.Logger2;
import ad.bridge.AdManager2;
import ad.lib.crypt.text.codec.StringCrypt;

public class AdSdkInitializer {
    /**
     * Set before the config is built, so if building or init() throws, later calls still skip
     * setup; this class never resets it.
     */
    public static boolean initialized = false;

    public static void initSdk(String appId) {

        Logger2.debug(BaiduAdapter.TAG, StringCrypt.decrypt2(new byte[0], 139) + appId);

        // A null appId leaves the flag false, so a later call with a real id can still initialize.
        if (!initialized && appId != null) {
            initialized = true;
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppsid(appId)
                    .putExtraParam(StringDecoder.decode(new byte[0], 34), StringCrypt.decrypt2(new byte[0], 50))
                    .putExtraParam(StringDecoder.decode(new byte[0], 16), StringDecoder.decode(new byte[0], 134))
                    .setDialogParams(new BDDialogParams.Builder()
                            .setDlDialogType(0)
                            .setDlDialogAnimStyle(1)
                            .build())
                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                        @Override
                        public void success() {
                            Logger2.debugMessage(StringCrypt.decrypt2(new byte[0], 71), StringDecoder.decode(new byte[0], 140));
                        }

                        @Override
                        public void fail() {
                            Logger2.debugMessage(StringCrypt.decrypt2(new byte[0], 152), StringCrypt.decrypt2(new byte[0], 188));
                        }
                    })
                    .build(AdManager2.getInstance().getApplication());

            // init() runs only when the builder returned a config.
            if (config != null) {

                config.init();
            }


            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 20));

            // Any Throwable from the registration, linkage errors included, is only logged, so the
            // permission flags below are still set.
            try {
                SocialManager.getInstance().registerWxConfigCallback(new WxConfigCallback() {
                });

            } catch (Throwable th) {
                Logger2.debug(BaiduAdapter.TAG, StringCrypt.decrypt2(new byte[0], 6));
            }

            // These static SDK switches are set after init() and only inside the guarded block, so
            // they are applied on the first successful call only.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }
}
