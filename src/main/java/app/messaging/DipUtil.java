/*
 * Converts dp to whole pixels using the display density.
 */
package app.messaging;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public final class DipUtil {
    private DipUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round the result; for example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
