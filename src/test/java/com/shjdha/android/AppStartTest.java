package com.shjdha.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.agreement.AgreementDialog;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as a phone does it: Robolectric creates the manifest's Application, the MAIN/LAUNCHER activity is
 * launched, the main looper runs on (timers included) and each activity started on the way is launched in turn.
 * Prints what the screen it settles on shows: its visible texts and view ids, one per line
 * (README: `mvn -B -q test -Dtest=AppStartTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchRunsThroughTheSplashToTheHomeScreen() {
        Activity screen = start();
        List<String> shown = shown(screen.getWindow().getDecorView());
        System.out.println("screen: " + screen.getClass().getName());
        shown.forEach(System.out::println);
        assertEquals("com.home.HomeActivity", screen.getClass().getName());
        assertFalse(shown.isEmpty());
    }

    static Activity start() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app.getPackageName(), info.activityInfo.name);
        Activity current = null;
        for (Intent next = launch; next != null && next.getComponent() != null; ) {
            Activity started = launch(next);
            if (started == null) break;
            current = started;
            next = null;
            for (int i = 0; i < 30 && next == null && !current.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                agreeToConsent(current);
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** On a fresh phone the start shows the consent dialog: the user ticks its box and agrees. */
    static void agreeToConsent(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return;
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(AgreementDialog.class.getName());
        if (dialog == null || dialog.getView() == null) return;
        ((CheckBox) dialog.getView().findViewById(R.id.a1_agree_check)).setChecked(true);
        dialog.getView().findViewById(R.id.a1_agree_button).performClick();
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            out.add("id: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add("text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
