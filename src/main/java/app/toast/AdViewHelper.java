/*
 * Static view helpers: an orientation check with an alias, and four names that all detach a view
 * from its parent through removeView.
 */
package app.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** Helpers for the ad views: orientation and taking a view out of its parent. */
public final class AdViewHelper {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean getLazyInstance(Context context) {
        return isLandscape(context);
    }

    public static void removeView(View view) {
        // Does nothing for a null view, or for one whose parent is not a ViewGroup, such as a view
        // with no parent.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeFromParent(View view) {
        removeView(view);
    }

    public static void detach(View view) {
        removeView(view);
    }

    public static void detachView(View view) {
        removeView(view);
    }
}
