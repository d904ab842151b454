/*
 * Covers the attribution sync manager's finish callback and the handler registry's per-tag
 * dispatch. Without a stored app key, start calls the callback before it returns. With a key a
 * fetch runs, and the test polls until the callback fires. The registry test registers one
 * recording SyncTask under three tags, stores a boolean and a JSON string, and shows each tag
 * routed to a different SyncTask method.
 */
package app.attribution.sync;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.response.parser.SyncTask;
import app.util.KvStore;
import com.device.DeviceSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributionSyncTest {
    @Test
    public void withoutAnAppKeyTheSyncFinishesAtOnce() {
        // A one-element array so the lambda can increment it.
        int[] finished = {0};
        AttributionSyncManager.getInstance().setCallback(() -> finished[0]++);
        AttributionSyncManager.getInstance().start();
        // Exactly one call, made synchronously inside start.
        assertEquals(1, finished[0]);
    }

    @Test
    public void aFetchThatGetsNoAnswerStillFinishes() throws Exception {
        AtomicInteger finished = new AtomicInteger();
        DeviceSettings.storeAppKey("key");
        AttributionSyncManager.getInstance().setCallback(finished::incrementAndGet);
        AttributionSyncManager.getInstance().start();
        // Polls up to 200 times at 50 ms, about ten seconds, for the callback that ends the
        // unanswered fetch.
        for (int i = 0; i < 200 && finished.get() == 0; i++) Thread.sleep(50);
        assertEquals(1, finished.get());
    }

    @Test
    public void aTagIsCancelledWhenFlaggedHandedItsKeptAnswerElseStarted() {
        List<String> seen = new ArrayList<>();
        SyncTask task = new SyncTask() {
            @Override public void startTask(String tag) { seen.add("start " + tag); }
            @Override public void handleSyncResponse(String tag) { seen.add("kept " + tag); }
            @Override public void cancelTask(String tag) { seen.add("cancel " + tag); }
        };
        for (String tag : new String[]{"a", "b", "c"}) SyncTask.register(tag, task);
        // With these two stored values in place, the three tags take three different routes.
        KvStore.putBoolean3("TextDecoder.decrypt2#213a", true);
        KvStore.putString3("StringDecoder.decrypt#215b", "{}");
        AttributionHandlerRegistry registry = new AttributionHandlerRegistry();
        for (String tag : new String[]{"a", "b", "c"}) registry.notifyEvent(tag);
        // Calls arrive in the order the tags were notified: a is cancelled, b handed its kept
        // answer, and c started.
        assertEquals(List.of("cancel a", "kept b", "start c"), seen);
    }
}
