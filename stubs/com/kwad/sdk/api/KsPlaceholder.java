// Stand-in helper of the Kuaishou SDK stand-ins: the plain placeholder an ad shows (a solid box with the word "Ad").
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class KsPlaceholder {
    static View view(Context context, Runnable onClick) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.GRAY);
        box.setMinimumHeight(120);
        box.setOnClickListener(v -> onClick.run());
        return box;
    }

    /** Covers the activity with the placeholder; a click on it runs onClick and takes it away. */
    static void cover(Activity activity, Runnable onClick) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] box = new View[1];
        box[0] = view(activity, () -> { content.removeView(box[0]); onClick.run(); });
        content.addView(box[0], new FrameLayout.LayoutParams(-1, -1));
    }
}
