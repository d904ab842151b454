/*
 * Checks that the tab service provider and the feature service each create a fragment once the
 * application holder has the test application.
 */
package app.binding.mapper;

import static org.junit.Assert.assertNotNull;

import app.binding.main2.FeatureService;
import app.core5.AppHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabServiceProviderTest {
    @Test
    public void toolsAndMoreTabPagesGiveTheirFragments() {
        // Attached first, so that code run during fragment creation can reach the application.
        AppHolder.INSTANCE.attachApplication(RuntimeEnvironment.getApplication());
        TabServiceProvider tools = new TabServiceProvider();
        assertNotNull(tools.createFragment());
        FeatureService more = new FeatureService();
        assertNotNull(more.createFragment());
    }
}
