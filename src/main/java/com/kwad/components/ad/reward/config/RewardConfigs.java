/*
 * Holds the reward ad settings as static config items, each built once in the static initializer
 * from a key and a default value. String items default to an empty string, booleans to false and
 * the float to 0. Most ints default to 0, except countdownSeconds (15), autoCloseDelayMs (3000)
 * and feedbackMode (1). Calling init only forces the class to load, which runs that initializer
 * before the config manager reads the fields.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.strings.decoder.StringDecoder;

import protect.runtime.strings.cipher.impl.StringCipher;

public final class RewardConfigs {

    /**
     * The fields are public, static and non-final, so any caller can replace an item. They stay
     * null until the class has been initialized.
     */
    public static StringConfigItem rewardTitle;
    public static IntConfigItem playableType;
    public static IntConfigItem endCardType;
    public static IntConfigItem maxRetryCount;
    public static BooleanConfigItem vibrateEnabled;
    public static IntConfigItem dialogStyle;
    public static IntConfigItem pageStyle;
    public static BooleanConfigItem showTopBar;
    public static IntConfigItem feedbackMode;
    public static IntConfigItem landingPageMode;
    public static BooleanConfigItem skipEnabled;
    public static IntConfigItem countdownSeconds;
    public static StringConfigItem rewardSubtitle;
    public static IntConfigItem closeDelay;
    public static IntConfigItem autoCloseDelayMs;
    public static FloatConfigItem rewardRatio;
    public static BooleanConfigItem muteByDefault;
    public static BooleanConfigItem preloadEnabled;

    static {
        // The items are created in a different order from their declarations. Each one is assigned
        // to its own field.
        playableType = new IntConfigItem(StringCipher.decrypt(new byte[]{}, 135), 0);
        // The countdown defaults to 15. It is one of only three int items with a nonzero default.
        countdownSeconds = new IntConfigItem(StringDecoder.decode(new byte[]{}, 107), 15);
        endCardType = new IntConfigItem(StringDecoder.decode(new byte[]{}, 72), 0);
        vibrateEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 188), false);
        rewardTitle = new StringConfigItem(StringCipher.decrypt(new byte[]{}, 36), "");
        rewardSubtitle = new StringConfigItem(StringDecoder.decode(new byte[]{}, 120), "");
        maxRetryCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 165), 0);
        dialogStyle = new IntConfigItem(StringCipher.decrypt(new byte[]{}, 39), 0);
        pageStyle = new IntConfigItem(StringDecoder.decode(new byte[]{}, 13), 0);
        // Defaults to 3000, while closeDelay below defaults to 0, so the two delays start from
        // different values.
        autoCloseDelayMs = new IntConfigItem(StringDecoder.decode(new byte[]{}, 49), 3000);
        feedbackMode = new IntConfigItem(StringDecoder.decode(new byte[]{}, 178), 1);
        // The only float item; its default of 0.0F is given as a float literal.
        rewardRatio = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 239), 0.0F);
        showTopBar = new BooleanConfigItem(StringCipher.decrypt(new byte[]{}, 9), false);
        landingPageMode = new IntConfigItem(StringDecoder.decode(new byte[]{}, 164), 0);
        skipEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 14), false);
        closeDelay = new IntConfigItem(StringDecoder.decode(new byte[]{}, 54), 0);
        muteByDefault = new BooleanConfigItem(StringCipher.decrypt(new byte[]{}, 53), false);
        preloadEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 187), false);
    }

    // Called from initConfigList; loading this class creates the config items above.
    @InvokeBy(invokerClass = ConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }
}
