/*
 * Starts PopupActivity with a message extra and checks three things: the message appears in
 * messageView, a boolean flag in an MMKV store is true, and an ACTION_OUTSIDE touch finishes the
 * activity.
 */
package com.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {
    @Test
    public void showsTheMessageMarksItShownAndClosesOnAnOutsideTouch() {
        // MMKV must be initialized before any mmkvWithID call, both here and inside the activity.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra("StringCipher.decrypt#71", "Hello");
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        assertEquals("Hello", activity.messageView.getText().toString());
        // With false as the default, the assert passes only if the activity wrote true.
        assertTrue(MMKV.mmkvWithID("StringCipher.decrypt#88").getBoolean("StringDecoder.decode#212", false));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(activity.isFinishing());
    }
}
