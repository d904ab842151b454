/*
 * Checks the EventManager bus in two ways. First, starting it after SdkManager and a SolarPlugin
 * are set up marks the plugin's init as successful and makes a SolarAttributionBridge the
 * AdManager's ready notifier. Second, broadcasting an event with one parameter sets a KvStore int
 * to 1.
 */
package app.push.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adsdk.bridge.SolarPlugin;

import java.util.HashMap;

import ads.sdk.internal.launch.SdkManager;
import app.attribution.bridge.SolarAttributionBridge;
import app.sdk.common.core.notify.ads.AdManager;
import app.util.KvStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {
    @Test
    public void startingTheBusStartsTheSolarPluginWithoutAConfig() {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app);
        SolarPlugin plugin = new SolarPlugin();
        plugin.init(app);
        EventManager.getInstance().start();
        assertTrue(plugin.isSolarInitSuccess);
        assertTrue(AdManager.readyNotifier instanceof SolarAttributionBridge);
    }

    @Test
    public void theBusChannelsValueIsProcessedAndTheFirstLaunchEventMarked() {
        EventManager bus = EventManager.getInstance();
        // A null listener under an unrelated name; the broadcast below must still get through to
        // the KvStore write.
        bus.addListener("other", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("StringCipher.decrypt2#160", "StringDecoder.decrypt#130");
        bus.broadcast("StringDecoder.decrypt#252", params);
        // 0 is the default when nothing was written, so 1 shows the broadcast was processed.
        assertEquals(1, KvStore.getInt4("StringCipher.decrypt2#54", 0));
    }
}
