/*
 * Tests two views. The image view drops its drawable when it leaves the window and restores it on
 * reattach, unless a new one was set while it was away. The insets view measures as tall as the
 * top system-window inset it receives first.
 */
package com.galdelia.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeViewsTest {
    @Test
    public void anImageTakenOffTheWindowGetsItsDrawableBackWhenItReturns() {
        // A set-up activity gives the image a real window, so addView and removeView trigger
        // attach and detach.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CachedImageView image = new CachedImageView(activity);
        ColorDrawable drawable = new ColorDrawable(Color.RED);
        image.setImageDrawable(drawable);
        root.addView(image);
        root.removeView(image);
        assertNull(image.getDrawable());
        root.addView(image);
        // assertSame rather than equals: the very same drawable instance must come back.
        assertSame(drawable, image.getDrawable());
    }

    @Test
    public void anImageSetWhileOffTheWindowIsKeptWhenItReturns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CachedImageView image = new CachedImageView(activity);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        root.addView(image);
        root.removeView(image);
        ColorDrawable rebound = new ColorDrawable(Color.BLUE);
        // Set while detached, so on reattach this drawable must take the place of the one held
        // from before the detach.
        image.setImageDrawable(rebound);
        root.addView(image);
        assertSame(rebound, image.getDrawable());
    }

    @Test
    public void theInsetsViewIsAsTallAsTheFirstTopInset() {
        // The activity is only built, never set up, because onApplyWindowInsets is called directly
        // and no window is needed.
        WindowInsetsView view = new WindowInsetsView(Robolectric.buildActivity(Activity.class).get());
        view.onApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 48, 0, 0)).build());
        // A second, larger inset of 96 arrives, and the expected 48 shows that only the first top
        // inset sets the height.
        view.onApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 96, 0, 0)).build());
        // The height spec is UNSPECIFIED with size 0, so the measured height comes from the view
        // itself rather than from a parent limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(48, view.getMeasuredHeight());
    }
}
