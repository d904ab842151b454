/*
 * Robolectric test that AdFragmentService acts as both a tab page and a tab service. It reports
 * tab id 90300, and createFragment still returns a fragment.
 */
package app.ad.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core5.AppHolder;
import app.main.core.service.TabService;
import app.ui.binding.tab.TabPage;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentServiceTest {

    @Test
    public void adTabPageFallsBackToAPlainFragmentWhenItsRouteIsUnknown() {
        AppHolder.INSTANCE.attachApplication(RuntimeEnvironment.getApplication());
        AdFragmentService service = new AdFragmentService();
        // The same object is used through both interfaces it implements.
        TabPage page = service;
        TabService tab = service;
        assertEquals(90300, tab.getTabId());
        // A fragment is expected even when the route is unknown.
        assertNotNull(page.createFragment());
    }
}
