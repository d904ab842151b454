/*
 * Declares four string configuration items as static fields, each created once in the static
 * initializer from a key and a default value produced by StringDecoder or StringCipher. HostList's
 * initConfigList entry reaches init, and that first use of the class runs the initializer that
 * builds every item.
 */
package com.kwad.components.ad.config;

import com.crypt.strings.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.config.item.StringConfigItem;

import app.crypt.StringCipher;

public final class AdConfigItems {
    public static StringConfigItem noDefaultConfigItem;
    public static StringConfigItem firstConfigItem;
    public static StringConfigItem secondConfigItem;
    public static StringConfigItem thirdConfigItem;

    static {
        // This is the only item of the four whose default is null.
        noDefaultConfigItem = new StringConfigItem(StringDecoder.decode(new byte[]{}, 122), null);
        firstConfigItem = new StringConfigItem(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 165));
        secondConfigItem = new StringConfigItem(StringCipher.decrypt(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 97));
        thirdConfigItem = new StringConfigItem(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 64));
    }

    // Empty on purpose: invoking it loads this class and creates the items above.
    @InvokeBy(invokerClass = HostList.class, methodId = "initConfigList")
    public static void init() {
    }
}
