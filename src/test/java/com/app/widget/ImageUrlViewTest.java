/*
 * Checks ImageUrlView: once laid out with an image type set, it hands off its pending URL and
 * clears imageUrl; setting a URL on a view that is already laid out requests a new layout.
 */
package com.app.widget;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlViewTest {
    @Test
    public void layoutHandsTheUrlToTheLoaderOnce() {
        ImageUrlView view = new ImageUrlView(RuntimeEnvironment.getApplication());
        view.setImageType(view.defaultImageType);
        view.setImageUrl("https://example.com/a.png");
        // Laying the view out in a 40 by 40 box is what triggers the handoff, after which imageUrl
        // must be null.
        view.layout(0, 0, 40, 40);
        assertNull(view.imageUrl);
    }

    @Test
    public void newUrlOnALaidOutViewAsksForLayout() {
        ImageUrlView view = new ImageUrlView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 40, 40);
        view.setImageUrl("https://example.com/b.png");
        assertTrue(view.isLayoutRequested());
    }
}
