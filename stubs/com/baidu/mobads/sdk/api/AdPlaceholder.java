// Stand-in for the Baidu ad SDK: only the members the tree uses.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in helper of the Baidu stand-ins: the plain placeholder an ad shows (a solid box with the word "Ad"). */
public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    public static View create(Context context, View.OnClickListener onClick) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.DKGRAY);
        box.setMinimumHeight(120);
        box.setOnClickListener(onClick);
        return box;
    }

    /** Covers the activity with the placeholder until it is clicked. */
    public static void cover(Activity activity, Runnable onClick) {
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] b = new View[1];
        b[0] = create(activity, v -> { content.removeView(b[0]); onClick.run(); });
        content.addView(b[0], new FrameLayout.LayoutParams(-1, -1));
    }
}
