/*
 * Static helpers for the extra-reward verify callback on an ad interaction listener, plus a
 * factory for the default RewardEvent.
 */
package com.kwad.components.ad.reward.session;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class RewardVerifyUtils {

    public static void notifyExtraRewardVerify(RewardEvent rewardEvent, KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null || rewardEvent == null) {
            return;
        }
        try {
            // Any Throwable from the listener is swallowed, so a failing app callback cannot break
            // the state update that called this.
            rewardAdInteractionListener.onExtraRewardVerify(rewardEvent.getType());
        } catch (Throwable e) {
        }
    }


    /**
     * getState overrides the status set here to 0 right after creating the event.
     */
    public static RewardEvent createStatus() {
        return new RewardEvent(1);
    }


    public static boolean supportsExtraRewardVerify(KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // getMethods lists public methods, including inherited ones. The match is by name
            // alone, whatever the parameter list.
            final Method[] method = rewardAdInteractionListener.getClass().getMethods();
            for (Method m : method) {
                if (StringDecoder.decode(new byte[]{}, 203).equals(m.getName())) {
                    return true;
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
