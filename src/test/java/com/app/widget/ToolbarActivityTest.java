/*
 * Checks that the activity passes setTitle on to its toolbar with id tea, and that it finishes
 * itself when started without a fragment it can resolve.
 */
package com.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import com.shjdha.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {
    @Test
    public void titleGoesToTheToolbarAndAnUnresolvedFragmentClosesTheHost() {
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        activity.setTitle("Weekday");
        assertEquals("Weekday", ((Toolbar) activity.findViewById(R.id.tea)).getTitle());
        // The launch intent names no fragment, so setup alone leads the host to finish.
        assertTrue(activity.isFinishing());
    }
}
