/*
 * Checks that the mute handler answers a JS call only once a mute provider is set, and that it
 * then replies with switches whose muted flag is the provider's value.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitches;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MuteHandlerTest {
    @Test
    public void tkTemplateAsksForTheMuteStateAndGetsItOnlyWithAProvider() {
        List<Object> replies = new ArrayList<>();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object reply) {
                replies.add(reply);
            }
        };
        MuteHandler handler = new MuteHandler();
        handler.handleJsCall("{}", callback);
        // Without a provider the call gets no reply at all, not even a default.
        assertTrue(replies.isEmpty());

        handler.setMuteProvider(() -> true);
        handler.handleJsCall("{}", callback);
        assertEquals(1, replies.size());
        assertTrue(((TachikomaSwitches) replies.get(0)).muted);
    }
}
