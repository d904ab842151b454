/*
 * Starts a download with an empty request and checks that the service intent it sends resolves,
 * through the manifest, to DownloadService. The intent comes from Robolectric's record of services
 * started on the application, so the service itself never runs.
 */
package com.kwad.sdk.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadLauncherTest {
    @Test
    public void downloadStartResolvesToTheDeclaredService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadLauncher.startDownload(app, "1", new DownloadTask.DownloadRequest());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
    }
}
