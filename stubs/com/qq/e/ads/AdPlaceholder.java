// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in helper of the GDT stand-ins: the plain placeholder an ad shows (a solid box with the word "Ad") and the bid price (eCPM) a loaded ad carries, 0 until set, and whether a loaded interstitial fails to render (no until set). */
public final class AdPlaceholder {
    private static int bidPrice;
    private static boolean renderFails;

    private AdPlaceholder() {
    }

    public static int bidPrice() { return bidPrice; }

    public static void setBidPrice(int price) { bidPrice = price; }

    public static boolean renderFails() { return renderFails; }

    public static void setRenderFails(boolean fails) { renderFails = fails; }

    public static TextView create(Context context, View.OnClickListener onClick) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.DKGRAY);
        box.setMinimumHeight(120);
        box.setOnClickListener(onClick);
        return box;
    }
}
