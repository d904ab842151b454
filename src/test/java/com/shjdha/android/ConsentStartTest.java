/*
 * Both tests reset the counter in the MmkvStore singleton to 0, build LaunchActivity and run the
 * main looper for six seconds until the consent dialog shows. The dialog is found through the
 * fragment manager under its class name as tag. After each button click, idle advances the looper
 * one more second so the dialog's reaction and any started activity are recorded before the
 * checks.
 */
package com.shjdha.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.agreement.AgreementDialog;
import app.kvstore.MmkvStore;
import com.welrovan.LaunchActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first start shows the consent dialog with its text; agreeing stores the agree time and goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsentStartTest {

    /**
     * Checks the dialog's body text against string R.string.ned. It then expects a ticked agree
     * click to start HomeActivity and store a counter above 0.
     */
    @Test
    public void firstStartShowsConsentAndAgreeingGoesHome() {
        Activity launch = start();
        AgreementDialog dialog = dialog(launch);
        assertNotNull(dialog);
        View view = dialog.requireView();
        assertEquals(launch.getString(R.string.ned), ((TextView) view.findViewById(R.id.a1_content_text)).getText().toString());
        view.findViewById(R.id.a1_agree_button).performClick(); // not ticked: stays
        idle();
        assertNotNull(dialog(launch));
        ((CheckBox) view.findViewById(R.id.a1_agree_check)).setChecked(true);
        view.findViewById(R.id.a1_agree_button).performClick();
        idle();
        assertEquals("com.home.HomeActivity", shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // start wrote 0 to the counter, so any positive value here was written by the agree click.
        assertEquals(true, MmkvStore.getInstance().getCounter() > 0);
    }

    @Test
    public void refusingGoesOnWithoutStoringAgreement() {
        Activity launch = start();
        // The disagree button works without ticking the box first.
        dialog(launch).requireView().findViewById(R.id.a1_disagree_button).performClick();
        idle();
        assertNull(dialog(launch));
        // The counter is still the 0 written by start, so refusing stores nothing.
        assertEquals(0L, MmkvStore.getInstance().getCounter());
    }

    private static Activity start() {
        // The store is a shared singleton, so the value is cleared before the activity is built
        // and the counter checks see only this test's writes.
        MmkvStore.getInstance().setCounter(0L);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Six seconds of looper time lets the launch screen's delayed steps run until the dialog
        // shows; if that takes longer the tests find no dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return launch;
    }

    /**
     * Returns null when no fragment with that tag is attached; the cast assumes the activity is a
     * FragmentActivity.
     */
    static AgreementDialog dialog(Activity activity) {
        return (AgreementDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(AgreementDialog.class.getName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
