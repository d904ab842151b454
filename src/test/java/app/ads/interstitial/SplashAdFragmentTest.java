/*
 * Shows SplashAdFragment in a Robolectric activity under three states of the shared config
 * LiveData and records every code its show stream emits. The main looper is idled by hand, so when
 * each answer arrives depends on how far each test advances the clock.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.analytics.ClientConfig;
import app.core2.ItemState;
import androidx.lifecycle.LiveData;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash-ad overlay answers -3 and closes when the ad config has no ad for it, or when its ad fails to load; -3 and closes after 5 s when no config comes. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdFragmentTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and an empty code
     * list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Integer> codes = new ArrayList<>();

    private SplashAdFragment show() {
        SplashAdFragment fragment = SplashAdFragment.newInstance();
        // Subscribing before idling means codes emitted while the looper drains are recorded.
        fragment.showInterstitial(activity.getSupportFragmentManager()).subscribe(codes::add);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void adThatFailsToLoadAnswersMinus3AndCloses() {
        ClientConfig.listAll().getResponseLiveData().setValue(ItemState.Factory.createWithValue(null));
        show();
        // The load failure is answered within the first second of idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(-3), codes);
        assertEquals(List.of(), activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void withNoAdConfigYetItAnswersMinus3AndClosesAfterFiveSeconds() throws Exception {
        LiveData<?> live = ClientConfig.listAll().getResponseLiveData();
        // Reflection resets the LiveData's stored value and version fields, which setValue cannot
        // undo.
        Field data = LiveData.class.getDeclaredField("mData"), version = LiveData.class.getDeclaredField("mVersion");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        data.setAccessible(true); version.setAccessible(true); notSet.setAccessible(true);
        data.set(live, notSet.get(null));
        version.setInt(live, -1); // as before the app's config comes in
        show();
        // Nothing is answered after 4 s and -3 is after 6 s, so the timeout falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(), codes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(-3), codes);
        assertEquals(List.of(), activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void configWithoutAdClosesAtOnce() {
        // An active state with value "x" carries no ad for this overlay; the -3 arrives during
        // show's own idle, before any clock advance.
        ClientConfig.listAll().getResponseLiveData().setValue(ItemState.Factory.createWithKind(ItemState.Factory.getKIND_ACTIVE(), "x"));
        show();
        assertEquals(List.of(-3), codes);
        assertEquals(List.of(), activity.getSupportFragmentManager().getFragments());
    }
}
