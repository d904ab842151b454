/*
 * Checks that several JS bridge handlers keep the callback from handleJsCall and answer it later.
 * Screen state, mute state, status and name each send one reply, and mute sends nothing after
 * onDestroy. It also checks that the check handler's result waits on the main looper, and that the
 * app check handler copies the given text to the clipboard and replies.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import com.kwad.components.ad.reward.handler.CheckHandler;
import com.kwad.components.ad.reward.handler.NameHandler;
import com.kwad.components.ad.reward.handler.StatusHandler;
import com.kwad.components.core.webview.jshandler.appcheck.AppCheckHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitches;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeRepliesTest {
    @Test
    public void handlersAnswerTheCallbackTheBridgeGaveThem() throws Exception {
        List<Object> replies = new ArrayList<>();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object reply) {
                replies.add(reply);
            }
        };
        ScreenStateHandler screen = new ScreenStateHandler();
        MuteHandler mute = new MuteHandler();
        StatusHandler status = new StatusHandler();
        NameHandler name = new NameHandler();
        // Every handler gets the same callback, so all replies land in one list in the order they
        // are sent.
        screen.handleJsCall("{}", callback);
        mute.handleJsCall("{}", callback);
        status.handleJsCall("{}", callback);
        name.handleJsCall("{}", callback);
        // The sends run in this order, so replies 0 to 3 are screen, mute, status and name.
        screen.setState(false);
        mute.sendMuteState(new TachikomaSwitches());
        status.sendStatus(true);
        name.sendEmpty();
        assertEquals(4, replies.size());
        // setState(false) comes back as state 2 in the reply.
        assertEquals(2, ((ScreenStateHandler.StateResult) replies.get(0)).state);
        // sendStatus(true) comes back as status 1.
        assertEquals(1, ((StatusHandler.Params) replies.get(2)).status);
        mute.onDestroy();
        mute.sendMuteState(new TachikomaSwitches());
        // The count stays at 4: a destroyed mute handler sends no reply.
        assertEquals(4, replies.size());

        // the check reply is posted to the main thread and comes once the looper runs
        boolean[] checked = new boolean[1];
        new CheckHandler() {
            @Override
            public void onResult(boolean success) {
                checked[0] = success;
            }
        }.handle(new JSONObject().put(com.text.decode.StringDecoder.decode(new byte[]{}, 201), true).toString(), callback);
        // Still false right after handle returns, because the result is waiting on the main
        // looper.
        assertEquals(false, checked[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checked[0]);

        // the app check puts the page's text on the clipboard and answers success
        Context context = RuntimeEnvironment.getApplication();
        new AppCheckHandler(context).handleJsCall(new JSONObject()
                .put(com.textguard.core.StringDecoder.decode(new byte[]{}, 114), "code-42").toString(), callback);
        // The app check answer is the fifth reply on the shared callback.
        assertEquals(5, replies.size());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
