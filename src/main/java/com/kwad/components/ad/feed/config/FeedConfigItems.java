/*
 * Holds two feed configuration items, a boolean defaulting to false and an int defaulting to 0,
 * each keyed by a StringCipher.decrypt result and built in the static initializer once HostList's
 * initConfigList reaches init.
 */
package com.kwad.components.ad.feed.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.crypt.StringCipher;

public final class FeedConfigItems {
    public static IntConfigItem feedCountItem;
    public static BooleanConfigItem feedEnabledItem;

    static {
        feedEnabledItem = new BooleanConfigItem(StringCipher.decrypt(new byte[]{}, 129), false);
        feedCountItem = new IntConfigItem(StringCipher.decrypt(new byte[]{}, 89), 0);
    }

    // Empty on purpose: invoking it loads this class and creates the items above.
    @InvokeBy(invokerClass = HostList.class, methodId = "initConfigList")
    public static void init() {
    }
}
