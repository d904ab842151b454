/*
 * Exercises the reward state singleton. With a caller context set, changing the status updates the
 * shared state and pushes one update to the registered JS listener, and reset puts the status back
 * to none. A verified change is also checked with no context set.
 */
package com.kwad.components.ad.reward.session;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardStateManagerTest {
    @Test
    public void statusChangeReachesTheJsListenersAndResetClearsIt() {
        RewardStateManager manager = RewardStateManager.getInstance();
        // The manager is a singleton shared across tests, so it is reset first to start from a
        // known state.
        manager.reset();
        RewardCallerContext context = new RewardCallerContext();
        context.mAdResultData = new RewardCallerContext.AdResultData();
        manager.setCallerContext(context);
        List<BaseJsonModel> pushed = new ArrayList<>();
        JsStatusHandler handler = new JsStatusHandler() {
            @Override
            public void onStatusChanged(BaseJsonModel status) {
                pushed.add(status);
            }
        };
        manager.addListener(handler);

        manager.changeStatus(new AdTemplate(), RewardEvent.STATUS_VERIFIED);
        assertEquals(RewardEvent.STATUS_VERIFIED, manager.getState().status);
        assertEquals(1, pushed.size());

        manager.reset();
        assertEquals(RewardEvent.STATUS_NONE, manager.getState().status);
    }

    @Test
    public void verifiedStatusAfterResetDoesNotCrash() {
        RewardStateManager manager = RewardStateManager.getInstance();
        manager.reset();
        // This test sets no caller context, so the verified change must go through without one.
        manager.changeStatus(new AdTemplate(), RewardEvent.STATUS_VERIFIED);
        assertEquals(RewardEvent.STATUS_VERIFIED, manager.getState().status);
        manager.reset();
    }
}
