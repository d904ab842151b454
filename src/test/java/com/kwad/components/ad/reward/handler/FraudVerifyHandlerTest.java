/*
 * Feeds the fraud handler JSON verdicts and checks the status and code it writes on the reward
 * context. A fraud verdict sets status 3 and copies the code, a non-fraud one sets status 2, and
 * text that is not JSON leaves the initial 0.
 */
package com.kwad.components.ad.reward.handler;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardCallerContext;
import java.lang.ref.WeakReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FraudVerifyHandlerTest {
    /**
     * Builds the reply the handler parses: an inner object holding the fraud flag and the code
     * under decoder-built keys, wrapped under one more such key.
     */
    private static String verdict(boolean fraud, int code) throws Exception {
        JSONObject info = new JSONObject()
                .put(com.stringcodec.runtime.StringDecoder.decode(new byte[]{}, 63), fraud)
                .put(com.stringcodec.runtime.StringDecoder.decode(new byte[]{}, 129), code);
        return new JSONObject().put(com.decoder.strings.StringDecoder.decrypt2(new byte[]{}, 240), info).toString();
    }

    @Test
    public void jsVerdictSetsTheRewardFraudStatus() throws Exception {
        RewardCallerContext context = new RewardCallerContext();
        FraudVerifyHandler handler = new FraudVerifyHandler(new WeakReference<>(context));
        handler.handle(verdict(true, 17), null);
        assertEquals(3, context.fraudStatus);
        assertEquals(17, context.fraudCode);
        handler.handle(verdict(false, 0), null);
        assertEquals(2, context.fraudStatus);
    }

    @Test
    public void malformedJsonLeavesTheStatusAlone() {
        RewardCallerContext context = new RewardCallerContext();
        new FraudVerifyHandler(new WeakReference<>(context)).handle("{not json", null);
        assertEquals(0, context.fraudStatus);
    }
}
