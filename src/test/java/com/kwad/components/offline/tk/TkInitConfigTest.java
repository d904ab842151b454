package com.kwad.components.offline.tk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.ext.PluginError;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TkInitConfigTest {
    @Test
    public void tkSoLoadTellsTheComponentHowItWent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the solder loader keys every plugin by one hidden-string id; another test may have loaded one under it
        String id = guard.text.codec.runtime.impl.TextDecoder.decode(new byte[]{}, 144);
        boolean cached = SolderManager.getInstance().getPlugin(context, id) != null;
        CountDownLatch done = new CountDownLatch(1);
        Object[] outcome = new Object[1];
        new TkInitConfig().loadSo(context, new SoLoadListener() {
            @Override
            public void onLoaded() {
                outcome[0] = "loaded";
                done.countDown();
            }

            @Override
            public void onFailed(Object code, PluginError error) {
                outcome[0] = code;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // nothing is on disk and nothing can be downloaded here: the so download fails as an update error
        assertEquals(cached ? "loaded" : (Object) 2003, outcome[0]);
    }
}
