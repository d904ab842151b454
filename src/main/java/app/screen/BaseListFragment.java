/*
 * A singleton helper that shows toasts through one shared static Toast, reused across calls unless
 * the previous one is still on screen. Each call sets the duration, the gravity, a vertical offset
 * of one tenth of the screen height and the text, then shows the toast. The shorter overloads go
 * through showToast$default, which fills in defaults from a bit mask.
 */
package app.screen;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

import app.activity.stack.AppState;

public final class BaseListFragment {
    public static final BaseListFragment instance = new BaseListFragment();

    private BaseListFragment() {
    }

    // Applies default arguments selected by the bit mask: bit 2 for center, bit 4 for duration.
    public static void showToast$default(BaseListFragment target, String text, boolean center, int duration, int mask, Object ignored) {
        // Example: mask 6 sets both bits, so center becomes false and duration becomes 0, while
        // mask 4 keeps the caller's center.
        if ((mask & 2) != 0) {
            center = false;
        }
        if ((mask & 4) != 0) {
            duration = 0;
        }
        target.showToast(text, center, duration);
    }

    /**
     * This shared field holds the last Toast made by any call.
     */
    private static Toast currentToast;

    @JvmOverloads
    public final void showToast(String text, boolean center, int duration) {
        // Null or empty text returns without creating or changing a toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Application application = AppState.getApplication();
        if (currentToast == null) {
            currentToast = Toast.makeText(application.getApplicationContext(), text, duration);
        } else {
            View view = currentToast.getView();
            // A toast whose view is still shown is replaced by a new one instead of being edited
            // in place.
            if (view != null && view.isShown()) {
                currentToast = Toast.makeText(application.getApplicationContext(), text, duration);
            }
        }
        // The duration is reset only when it differs from the reused toast's duration.
        if (currentToast == null || duration != currentToast.getDuration()) {
            Toast toast = currentToast;
            if (toast != null) {
                toast.setDuration(duration);
            }
        }
        Toast toast2 = currentToast;
        if (toast2 != null) {
            // Gravity 17 is Gravity.CENTER and 80 is Gravity.BOTTOM. Example: a screen height of
            // 1920 gives a y offset of 192 px.
            toast2.setGravity(center ? 17 : 80, 0, AdConfig.getScreenHeight(application) / 10);
        }
        Toast toast3 = currentToast;
        if (toast3 != null) {
            // The text is set again because a reused toast still carries its earlier text.
            toast3.setText(text);
        }
        Toast toast4 = currentToast;
        if (toast4 != null) {
            toast4.show();
        }
    }

    @JvmOverloads
    public final void showToast(String text, boolean center) {
        // Mask 4 keeps the given center and uses duration 0, which is Toast.LENGTH_SHORT.
        showToast$default(this, text, center, 0, 4, null);
    }

    @JvmOverloads
    public final void showToast(String text) {
        // Mask 6 gives a bottom toast with duration 0.
        showToast$default(this, text, false, 0, 6, null);
    }
}
