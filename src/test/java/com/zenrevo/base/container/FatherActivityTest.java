/*
 * Starts FatherActivity with a fragment class name in its intent. The named fragment must end up
 * in android.R.id.content. When the name resolves to no class, the activity must finish itself
 * instead.
 */
package com.zenrevo.base.container;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FatherActivityTest {
    /**
     * Public, static and with a no-argument constructor, so the fragment framework can create it
     * from its class name.
     */
    public static class PageFragment extends Fragment {
    }

    @Test
    public void showsTheFragmentNamedInTheIntentElseCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FatherActivity.class)
                .putExtra("StringDecoder.decode#105", PageFragment.class.getName());
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, intent).setup().get();
        // Runs pending main-looper work, so a fragment transaction committed asynchronously is
        // applied before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PageFragment);
        // Reuses the same intent, with the extra overwritten by a class name that does not exist.
        intent.putExtra("StringDecoder.decode#105", "no.such.Fragment");
        assertTrue(Robolectric.buildActivity(FatherActivity.class, intent).setup().get().isFinishing());
    }
}
