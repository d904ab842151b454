/*
 * Keeps a screen width in dp in a static field and persists it through SheetBinding.
 * measureOnLayout measures a view once after layout, and getScreenWidth reads back the stored
 * value. isMatchingType compares a hex digest of a type against two stored values.
 */
package ad.box.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import codec.strings.TextDecoder;
import com.text.codec.StringDecoder;

import ad.bridge.AdManager2;
import app.toast.DensityUtil;
import app.util.DigestUtils;
import app.util.SheetBinding;

public class ViewHelper {

    /**
     * Starts at 320 and holds its value until a measurement or a stored non-zero width replaces
     * it.
     */
    public static int screenWidth = 320;
    private static String typeA = "";
    private static String typeB = "";

    public static void measureOnLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it measures only the first layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                screenWidth = DensityUtil.pxToDp(AdManager2.getInstance().getContext(), view.getWidth());
                SheetBinding.putInt(TextDecoder.decode(new byte[]{}, 220), TextDecoder.decode(new byte[]{}, 184), screenWidth);
            }
        });
    }

    public static boolean isMatchingType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // The type is hashed with DigestUtils and the hex form is compared with the stored values,
        // so those values must be digests too.
        String matchType = DigestUtils.digestToHex(type);
        return typeB.equals(matchType) || typeA.equals(matchType);
    }

    public static int getScreenWidth() {
        int width = SheetBinding.getInt(TextDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 200), 0);
        // A stored 0 means nothing has been saved, so the in-memory value is kept.
        if (width != 0) {
            screenWidth = width;
        }
        return screenWidth;
    }
}
