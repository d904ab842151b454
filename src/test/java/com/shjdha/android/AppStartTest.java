package com.shjdha.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.agreement.AgreementDialog;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as a phone does it: Robolectric creates the manifest's Application, the manifest's content providers are
 * created, the MAIN/LAUNCHER activity is launched, the main looper runs on (timers included) and each activity started
 * on the way is launched in turn (the one it covers paused and stopped).
 * Prints what the screen it settles on shows: its visible texts and view ids, one per line
 * (README: `mvn -B -q test -Dtest=AppStartTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchRunsThroughTheSplashToTheHomeScreen() throws Exception {
        ActivityController<? extends Activity> home = start();
        Activity screen = home.get();
        List<String> shown = shown(screen.getWindow().getDecorView());
        System.out.println("screen: " + screen.getClass().getName());
        shown.forEach(System.out::println);
        assertEquals("com.home.HomeActivity", screen.getClass().getName());
        assertFalse(shown.isEmpty());
        // the user sends the app to the background and comes back
        ShadowLog.clear();
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // the hot-start monitor weighs HomeActivity for its splash and, an IBase screen, doesn't refuse it as foreign
        assertEquals("StringDecoder.decode#140com.home.HomeActivity,false", ShadowLog.getLogsForTag("StringDecoder.decode#135").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("StringDecoder.decode#97").isEmpty());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // a phone creates the manifest's content providers as the process starts (AndroidX Startup's among them)
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app.getPackageName(), info.activityInfo.name);
        ActivityController<? extends Activity> controller = null;
        for (Intent next = launch; next != null && next.getComponent() != null; ) {
            // the screen that starts the next one is paused, then stopped once the next one shows
            if (controller != null) controller.pause();
            ActivityController<? extends Activity> started = launch(next);
            if (controller != null) controller.stop();
            controller = started;
            Activity current = started.get();
            next = null;
            for (int i = 0; i < 30 && next == null && !current.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                agreeToConsent(current);
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(current).getNextStartedActivity();
        }
        return controller;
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
    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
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
