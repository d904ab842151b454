/*
 * Robolectric tests of the ad prompt dialog, covering closing at once and surviving activity
 * recreation. Each test collects the states the dialog reports into a list. It checks them after
 * flushing the main looper, since showing and dismissing a dialog fragment is queued there rather
 * than done inside the call.
 */
package app.dialog.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.media.request.model.AdLoadState;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad prompt dialog closes at once, reporting DISMISSED, when it has no slot or its optional ad is not loaded yet. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<AdLoadState> states = new ArrayList<>();

    @Test
    public void noSlotClosesAtOnce() {
        DialogHelper.INSTANCE.showDialogNow("", activity.getSupportFragmentManager(), true, states::add);
        // Runs the queued fragment transaction and dismissal so the assertions see their outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdLoadState.DISMISSED), states);
        // An empty fragment list shows that no dialog fragment stayed attached.
        assertEquals(List.of(), activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void optionalAdNotLoadedClosesTheDialog() {
        PromptDialogFragment.newInstance("slot", false, states::add).show(activity.getSupportFragmentManager(), "p");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdLoadState.DISMISSED), states);
    }

    @Test
    public void recreatedDialogKeepsItsArguments() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PromptDialogFragment.newInstance("slot", true, states::add).show(controller.get().getSupportFragmentManager(), "p");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate tears the activity down and rebuilds it from saved state. The dialog found
        // under tag p afterwards is therefore the restored copy, and it must have a view.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("p").getView());
    }
}
