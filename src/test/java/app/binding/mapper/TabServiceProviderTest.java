package app.binding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.binding.bundle.AdConfig;
import app.binding.main2.FeatureService;
import app.core5.AppHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabServiceProviderTest {
    @Test
    public void tabPagesGiveTypeTitleIconsAndAFragment() {
        AppHolder.INSTANCE.attachApplication(RuntimeEnvironment.getApplication());
        TabServiceProvider tools = new TabServiceProvider();
        assertEquals(30003, tools.getTabId());
        assertEquals("Tools", tools.getTabTitle());
        assertEquals(com.shjdha.android.R.drawable.pbf, tools.getTabSelectedIcon());
        assertNotNull(tools.createFragment());
        AdConfig apps = new AdConfig();
        assertEquals(30006, apps.getPosition());
        assertEquals("Apps", apps.getTitle());
        FeatureService more = new FeatureService();
        assertEquals(90002, more.getPosition());
        assertEquals("More", more.getTitle());
        assertNotNull(more.createFragment());
    }
}
