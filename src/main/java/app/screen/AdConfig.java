/*
 * Static helpers that convert between sp, dp and pixels using the context's display metrics, and
 * that read screen size, density and navigation bar presence and height. Each conversion scales by
 * density or scaled density and adds 0.5 before the int cast, which rounds to nearest for
 * non-negative values. Navigation bar presence starts from a boolean resource, and a reflectively
 * read string value can override it.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.d.wa.StringDecoder;

import app.strings.StringCipher;

public class AdConfig {
    private AdConfig() {
        // Throwing here keeps the class from being instantiated, even through reflection.
        throw new UnsupportedOperationException(StringCipher.decode(new byte[]{}, 78));
    }

    public static int spToPx(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 9 sp at scaled density 1.75 gives 15.75 + 0.5 = 16.25, which the cast truncates
        // to 16 px.
        float rounded = (spValue * scaledDensity) + 0.5f;
        int result = (int) rounded;
        // Each call prints the input, the scaled density and the result to standard output.
        System.out.println(StringDecoder.decode(new byte[]{}, 66) + spValue
                + StringDecoder.decode(new byte[]{}, 229)
                + scaledDensity + StringCipher.decode(new byte[]{}, 97) + result);
        return result;
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // The resource identifier is looked up by decoded name, type and package, and a result of
        // 0 means no such resource exists.
        int identifier = resources.getIdentifier(StringCipher.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 56), StringCipher.decode(new byte[]{}, 109));
        // A missing resource defaults to false rather than failing.
        boolean hasNavBar = identifier > 0 ? resources.getBoolean(identifier) : false;
        try {
            // A static String-taking method on a class found by decoded name is called
            // reflectively, and its string result is compared to two decoded constants. One
            // constant forces false and the other forces true, while any other value, including
            // null, keeps the resource answer.
            Class cls = Class.forName(StringCipher.decode(new byte[]{}, 133));
            String value = (String) cls.getMethod(StringDecoder.decode(new byte[]{}, 196), String.class).invoke(cls, StringCipher.decode(new byte[]{}, 107));
            if (StringDecoder.decode(new byte[]{}, 75).equals(value)) {
                return false;
            }
            if (StringDecoder.decode(new byte[]{}, 65).equals(value)) {
                return true;
            }
            return hasNavBar;
        } catch (Exception e) {
            // Any reflection failure falls back to the resource answer.
            return hasNavBar;
        }
    }

    public static int getRealNavigationBarHeight(Context context) {
        int height;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, 227));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            // The reflectively called method fills displayMetrics, and its height minus the
            // default display's getHeight is the bar height. Any exception is printed and yields
            // 0.
            Class.forName(StringDecoder.decode(new byte[]{}, 197)).getMethod(StringCipher.decode(new byte[]{}, 80), DisplayMetrics.class).invoke(display, displayMetrics);
            height = displayMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
            height = 0;
        }
        return height;
    }

    public static DisplayMetrics getScreenMetrics(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 183));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // A new DisplayMetrics is filled on every call, so callers get their own object.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int pxToSp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 30 px at scaled density 2.0 gives 15 + 0.5 = 15.5, which truncates to 15 sp.
        float rounded = (pxValue / scaledDensity) + .5F;
        int result = (int) rounded;
        System.out.println(StringDecoder.decode(new byte[]{}, 250) + pxValue + StringCipher.decode(new byte[]{}, 143) + scaledDensity
                + StringDecoder.decode(new byte[]{}, 59) + result);
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Key code 4 is the back key in KeyEvent. A hardware back key or a permanent menu key
        // returns 0 without any resource lookup.
        if (KeyCharacterMap.deviceHasKey(4) || hasPermanentMenuKey) {
            return 0;
        }

        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(StringCipher.decode(new byte[]{}, 114), StringCipher.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 252));
        // If the lookup returned 0, getDimensionPixelSize throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(identifier);
    }

    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, which truncates to 33 dp.
        float rounded = (pxValue / density) + .5F;
        int result = (int) rounded;
        return result;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 172));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 239));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenDensityDpi(Context context) {
        // This reads from resources, not from the WindowManager display used by the size getters.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 16 dp at density 2.625 gives 42 + 0.5 = 42.5, which truncates to 42 px.
        float rounded = (dpValue * density) + 0.5f;
        return (int) rounded;
    }
}
