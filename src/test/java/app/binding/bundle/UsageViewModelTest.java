/*
 * Checks the usage view model's permission check and its load of daily usage. The permission
 * follows the usage-stats app op: IGNORED reads as no access and ALLOWED as access. Three packages
 * then get 5000, 50000 and 0 ms of foreground time. loadUsageStats delivers its result to
 * usageData later, so the test polls while idling the main looper. It expects two pairs, longest
 * first, with the zero-time package left out.
 */
package app.binding.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.os.Looper;
import android.os.Process;

import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class UsageViewModelTest {
    /**
     * Adds one daily entry for the package, spanning from a minute ago to a second ago.
     */
    private static void addUsage(UsageStatsManager manager, String pkg, long foregroundMs) {
        long now = System.currentTimeMillis();
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName(pkg).setTotalTimeInForeground(foregroundMs)
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now - 1_000).build());
    }

    @Test
    public void listsTodaysUsageLongestFirstOnceUsageAccessIsGiven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsageViewModel vm = new UsageViewModel();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(vm.hasUsagePermission(app));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(vm.hasUsagePermission(app));

        UsageStatsManager manager = app.getSystemService(UsageStatsManager.class);
        addUsage(manager, "a.short", 5_000);
        addUsage(manager, "b.long", 50_000);
        addUsage(manager, "c.unused", 0);
        vm.loadUsageStats(app);
        // Up to 500 polls of 20 ms each, about ten seconds, stopping once the live data has a
        // value.
        for (int i = 0; i < 500 && vm.getUsageData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Pair<String, Long>> usage = vm.getUsageData().getValue();
        // c.unused, with 0 ms, is not listed.
        assertEquals(2, usage.size());
        assertEquals("b.long", usage.get(0).getFirst());
        // The second pair is a.short with its 5000 ms, after b.long with 50000 ms.
        assertEquals(5_000L, (long) usage.get(1).getSecond());
    }
}
