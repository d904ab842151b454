/*
 * Drives the wallpaper engine with a touch down on the handle's resting centre, a move and a
 * release. It checks that the handle drawable follows the finger and then returns to its rest
 * bounds. The handle and rest rectangle come from the status callback of the LiveWallpaperHelper
 * singleton, which the engine is expected to share.
 */
package com.prisanex.render;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import app.ui.binder.LiveWallpaperHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRenderServiceTest {
    @Test
    public void handleFollowsTheDragAndReturnsToRestOnRelease() {
        WallpaperRenderService service = Robolectric.setupService(WallpaperRenderService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        LiveWallpaperHelper.StatusCallback callback = LiveWallpaperHelper.getInstance().getStatusCallback();
        Drawable handle = callback.getHandleDrawable();
        Rect rest = callback.computeBounds(service);
        // The press starts at the centre of the rest bounds, so it lands on the handle.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rest.centerX(), rest.centerY(), 0));
        // After a move to (100, 120) the handle's centre is expected at exactly those coordinates.
        engine.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 100, 120, 0));
        assertEquals(100, handle.getBounds().centerX());
        assertEquals(120, handle.getBounds().centerY());
        engine.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 100, 120, 0));
        assertEquals(rest, handle.getBounds());
    }
}
