/*
 * A ScrollView that caps its measured height at half the display height by replacing the height
 * spec before the normal measure runs.
 */
package com.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Kept so that onMeasure can reach the hosting Activity's window manager for display metrics.
     */
    private Context context;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public MaxHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    // Caps the height at half the screen height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int maxHeight = dm.heightPixels / 2;
            // AT_MOST replaces whatever spec the parent gave, even an EXACTLY spec. On a display
            // 1920 pixels high, the view is at most 960 pixels tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } catch (Exception e) {

        }
        // If the context is not an Activity, the cast throws, the exception is swallowed, and the
        // parent's spec is used unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
