/*
 * Holds the interstitial ad's config items as static fields, each an IntConfigItem or a
 * BooleanConfigItem built from a key returned by StringDecoder.decode and a default value. All
 * items are created during class initialization, so they exist once anything first touches this
 * class, such as the init call tied to HostList.
 */
package com.kwad.components.ad.interstitial.config;

import com.text.decoder.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

/**
 * 插屏广告配置项
 */
public final class InterstitialConfig {

    public static IntConfigItem preloadEnabled =
            new IntConfigItem(StringDecoder.decode(new byte[]{}, 55), 0);

    public static IntConfigItem preloadLimit =
            new IntConfigItem(app.crypt.StringDecoder.decode(new byte[]{}, 142), 0);

    public static IntConfigItem preloadType =
            new IntConfigItem(StringDecoder.decode(new byte[]{}, 115), 1);

    public static IntConfigItem cacheMode =
            new IntConfigItem(app.crypt.StringDecoder.decode(new byte[]{}, 60), 0);

    public static IntConfigItem maxCacheSizeMb =
            new IntConfigItem(StringDecoder.decode(new byte[]{}, 220), 999);

    public static IntConfigItem retryCount =
            new IntConfigItem(app.crypt.StringDecoder.decode(new byte[]{}, 179), 0);

    public static BooleanConfigItem preloadOnlyWifi =
            new BooleanConfigItem(app.crypt.StringDecoder.decode(new byte[]{}, 53), false);

    public static IntConfigItem preloadTimeout =
            new IntConfigItem(app.crypt.StringDecoder.decode(new byte[]{}, 60), 0);

    /**
     * Default 3. Apart from preloadType (1) and maxCacheSizeMb (999), the other int items here
     * default to 0.
     */
    public static IntConfigItem maxConcurrent =
            new IntConfigItem(app.crypt.StringDecoder.decode(new byte[]{}, 212), 3);

    /**
     * The body is empty. Calling it only forces the static fields above to be initialized, and the
     * annotation ties that call to HostList's initConfigList.
     */
    @InvokeBy(invokerClass = HostList.class, methodId = "initConfigList")
    public static void init() {}
}
