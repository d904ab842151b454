/*
 * Covers ClientFactory's cached OkHttp clients. Clients are cached by their getClient arguments,
 * and the first argument decides whether redirects are followed. Slots share one 10 MiB cache, and
 * a LoggingInterceptor is included while enableLogging is set. The class also checks that
 * createService returns a TabApi implementation, and that a LoggingInterceptor left at its default
 * level logs nothing for a complete call.
 */
package net.jalvovia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.tab.TabApi;
import net.jalvovia.client.log.LoggingInterceptor;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientFactoryTest {
    @Test
    public void clientsAreCachedPerRedirectAndCacheSlotAndLoggingAddsTheInterceptor() {
        ClientFactory.init(RuntimeEnvironment.getApplication());
        // enableLogging is a static flag and is never reset here, so it stays on for later tests
        // in this class that build clients.
        ClientFactory.enableLogging = true;
        OkHttpClient noRedirect = ClientFactory.getClient(false, true);
        assertSame(noRedirect, ClientFactory.getClient(false, true));
        assertNotSame(noRedirect, ClientFactory.getClient(true, true));
        assertFalse(noRedirect.followRedirects());
        assertTrue(ClientFactory.getClient(true, false).followRedirects());
        // 10L * 1024 * 1024 is 10,485,760 bytes; the long literal keeps the multiplication in long
        // arithmetic.
        assertEquals(10L * 1024 * 1024, noRedirect.cache().maxSize());
        assertTrue(noRedirect.interceptors().stream().anyMatch(i -> i instanceof LoggingInterceptor));
        assertTrue(TabApi.class.isInstance(ClientFactory.createService(TabApi.class, "http://example.com/api/", true, true)));
    }

    @Test
    public void clientSlotsShareOneCacheOnTheCacheDirectory() {
        ClientFactory.init(RuntimeEnvironment.getApplication());
        // Two slots differing in both arguments must return the very same Cache object, not two
        // caches on one directory.
        assertSame(ClientFactory.getClient(true, true).cache(), ClientFactory.getClient(false, false).cache());
    }

    @Test
    public void loggingInterceptorAtTheDefaultLevelNoneLogsNothing() throws Exception {
        List<String> logged = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor.Builder().setEnabled(true).setLogSink((type, tag, message) -> logged.add(message)).build2())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create("", (MediaType) null)).build())
                .build();
        client.newCall(new Request.Builder().url("http://example.com/").build()).execute().close();
        // Comparing against an empty list makes a failure print whatever messages did reach the
        // sink.
        assertEquals(new ArrayList<String>(), logged);
    }
}
