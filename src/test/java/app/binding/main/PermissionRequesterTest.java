/*
 * Checks the permission requester when the permission is already held. Fine location is granted
 * through the application's shadow before the activity starts. A headless fragment is attached
 * with commitNow so it is ready at once. requestPermissions is then called with granted and denied
 * lambdas that record their calls.
 */
package app.binding.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A permission already granted goes straight to the granted callback. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void grantedPermissionCallsOnGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // Added with a tag and no container, since the requester only needs an attached fragment.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        List<String> calls = new ArrayList<>();
        // Each lambda returns null to satisfy the Kotlin function type it is passed as.
        PermissionRequester.INSTANCE.requestPermissions(fragment, () -> { calls.add("granted"); return null; },
                code -> { calls.add("denied"); return null; }, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only the granted lambda ran, and it ran before requestPermissions returned.
        assertEquals(List.of("granted"), calls);
    }
}
