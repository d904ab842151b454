/*
 * Measures a MaxHeightScrollView holding a child with a minimum height of 100000 px, under an
 * exact 300 px width and an unspecified height, and expects half the display height.
 */
package com.app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxHeightScrollViewTest {
    @Test
    public void aTallContentIsCappedAtHalfTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxHeightScrollView view = new MaxHeightScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(100000);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Integer division: an odd heightPixels such as 801 must give 400.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 2, view.getMeasuredHeight());
    }
}
