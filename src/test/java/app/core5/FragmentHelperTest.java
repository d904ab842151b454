/*
 * Checks that FragmentHelper.createFragment builds a fragment from its class name and gives null
 * for a name with no class behind it. It also checks that a second showFragment call with another
 * Page leaves the first shown Page in the container.
 */
package app.core5;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentHelperTest {
    /**
     * Public, static and with the implicit no-argument constructor, so the class can be
     * instantiated from its name.
     */
    public static class Page extends Fragment {
    }

    @Test
    public void routeNamesAPageClassUnknownRoutesGiveNoPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(FragmentHelper.createFragment(app, Page.class.getName()) instanceof Page);
        assertNull(FragmentHelper.createFragment(app, "no.such.Page"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page shown = new Page();
        FragmentHelper.INSTANCE.showFragment(activity.getSupportFragmentManager(), android.R.id.content, shown);
        // Runs the transaction at once, so the next call sees the first Page already added.
        activity.getSupportFragmentManager().executePendingTransactions();
        FragmentHelper.INSTANCE.showFragment(activity.getSupportFragmentManager(), android.R.id.content, new Page());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) == shown);
    }
}
