/*
 * Static helpers that measure the screen and probe for a display notch, with no shared state.
 * getContentHeightDp ties them together. It switches the window to immersive mode, reads the real
 * display height and runs hasNotch, whose probes are OR-ed together. If a notch is found it
 * subtracts the dimension from getResourceDimension, then converts the pixels to dp with pxToDp.
 * Every reflection probe swallows its failures and reports 0 or false, so a missing class or
 * method just counts as "no".
 */
package ad.express.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.quaneto.adapter.HeadlineAdAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util.Logger2;

public class DisplayUtils {
    /**
     * 屏幕宽度px
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Going through the application context means any Context, Activity or otherwise, yields
        // the same app-level metrics.
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度px
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * Looks up a dimension resource by name and returns its pixel size, or 0 if it is not defined.
     */
    public static float getResourceDimension(Context context) {
        // getIdentifier returns 0 for an unknown name, so only a positive id is resolved, and
        // otherwise result stays 0.
        float result = 0;

        int dimensionId = context.getApplicationContext().getResources().getIdentifier(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 80), com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 239), com.d.wa.StringDecoder.decode(new byte[]{}, 28));
        if (dimensionId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(dimensionId);
        }

        return result;
    }

    /**
     * 返回屏幕高度 + 查到的资源尺寸
     *
     * @param context
     * @return
     */
    public static int getScreenHeightWithDimension(Context context) {
        // The float sum is truncated by the cast, e.g. 2340 + 24.5 = 2364.5 gives 2364.
        return (int) (getScreenHeight(context) + getResourceDimension(context));
    }

    /**
     * 屏幕密度调整
     *
     * @param dpValue
     * @return
     */
    public static int pxToDp(Context context, float dpValue) {
        // A non-positive density falls back to 1 to avoid dividing by zero. Adding 0.5f before the
        // int cast rounds positive values, e.g. 1080 at density 2.75 gives 392.73 + 0.5, which
        // becomes 393.
        final float scale =
                context.getResources().getDisplayMetrics().density > 0 ? context.getResources().getDisplayMetrics().density : 1;
        return (int) (dpValue / scale + 0.5f);
    }

    /**
     * Replaces a marker substring depending on which token the input contains; returns "" if none matches.
     *
     * @return
     */
    public static String replaceSpecialChars(String str) {
        // Null or empty input returns "" at once.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // result starts as "", so an input containing neither token yields "" rather than the
        // input itself.
        String result = "";
        String firstReplacement = com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 243);
        String secondReplacement = com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 147);
        // The first token is tested first, so an input holding both tokens takes only this branch.
        if (str.contains(com.d.wa.StringDecoder.decode(new byte[]{}, 250))) {
            result = str.replace(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 118), firstReplacement);
        } else if (str.contains(com.d.wa.StringDecoder.decode(new byte[]{}, 156))) {
            result = str.replace(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 100), secondReplacement);
        }
        return result;
    }

    /**
     * 沉浸模式
     *
     * @param activity
     */
    public static void setImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }
        // Any exception from the window calls is printed and swallowed, leaving the window as it
        // was.
        try {
            /**
             * 11 => 3.0
             * 19 => 4.4
             */
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                // On API 12 to 18 the decor view is handed View.GONE as its flags. API 11 and
                // below match neither branch, so nothing changes there.
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int a = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                int b = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                int c = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                int d = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                int e = View.SYSTEM_UI_FLAG_IMMERSIVE;
                //for new api versions.
                View decorView = activity.getWindow().getDecorView();
                // The OR-ed mask hides navigation and lays content out behind the system bars with
                // stable insets.
                int uiOptions = a | b | c | d | e;
                decorView.setSystemUiVisibility(uiOptions);
                // The translucent-navigation window flag is added on top of the view flags.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls a static (String, int) method on a class loaded by reflection; returns 0 on failure.
     *
     * @param activity
     * @return
     */
    public static int invokeStaticIntMethod(String param, Activity activity) {
        // val is both the int argument passed to the invoked method and the result returned on
        // every failure path, 0 in both cases.
        int val = 0;
        // The presence check uses Class.forName, while the load below goes through the activity's
        // class loader.
        if (isClassPresent()) {
            try {
                Class c = activity.getClassLoader().loadClass(com.d.wa.StringDecoder.decode(new byte[]{}, 169));
                Class[] cArg = new Class[2];
                cArg[0] = String.class;
                cArg[1] = Integer.TYPE;
                // The lookup finds only a public method whose signature is exactly (String, int).
                Method method = c.getMethod(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 210), cArg);
                String str = new String(param);
                Object[] invokeParam = new Object[2];
                invokeParam[0] = str;
                invokeParam[1] = new Integer(val);
                // c is passed as the receiver, which a static method ignores. The returned Integer
                // is unboxed to int.
                val = ((Integer) method.invoke(c, invokeParam)).intValue();
                return val;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Each caught reflection failure ends here with val still 0.
            return val;
        } else {
            return val;
        }
    }

    /**
     * Combines several checks (cutout API, reflection lookups, system feature) to detect a notch.
     *
     * @return
     */
    public static boolean hasNotch(Activity activity) {
        // The OR short-circuits in order, so later probes run only while earlier ones report
        // false. The reflective int probe counts only when it returns exactly 1.
        return hasCutoutApi28(activity) || invokeStaticIntMethod(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 212), activity) == 1
                || hasFlagFromClass(activity) || checkSystemFeature(activity) || checkFlagInt(activity);
    }

    public static boolean checkSystemFeature(Context context) {
        String featureName = com.d.wa.StringDecoder.decode(new byte[]{}, 60);
        // The feature name is rewritten by replaceSpecialChars before the lookup, so a name with
        // neither marker is queried as "".
        featureName = replaceSpecialChars(featureName);
        boolean state = context.getPackageManager().hasSystemFeature(featureName);
        return state;
    }

    /**
     * Invokes a static no-argument boolean method on a class loaded by reflection.
     *
     * @return the method's result, or false if anything fails
     */
    public static boolean hasFlagFromClass(Context context) {
        // Catching Throwable means errors such as a LinkageError also end in false, not only
        // exceptions.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class class_com = classLoader.loadClass(com.d.wa.StringDecoder.decode(new byte[]{}, 4));
            Method hasNotchInScreen = class_com.getMethod(com.d.wa.StringDecoder.decode(new byte[]{}, 132));
            // The cast unboxes the result; a non-Boolean return throws ClassCastException, which
            // is caught and gives false.
            boolean ret = (boolean) hasNotchInScreen.invoke(class_com);
            return ret;
        } catch (Throwable localException1) {
        }
        return false;
    }

    /**
     * Invokes a static boolean method taking the int 0x20 on a class loaded by reflection.
     *
     * @return the method's result, or false if anything fails
     */
    public static boolean checkFlagInt(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class class_FtFeature = classLoader.loadClass(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 135));
            Method hasNotchInVivo = class_FtFeature.getMethod(com.d.wa.StringDecoder.decode(new byte[]{}, 99), int.class);
            // The int 0x00000020 is autoboxed to match the int.class parameter.
            boolean ret = (boolean) hasNotchInVivo.invoke(class_FtFeature, 0x00000020);
            return ret;
        } catch (Throwable localException1) {
        }
        return false;
    }

    /**
     * Checks whether a class can be loaded by name.
     */
    public static boolean isClassPresent() {
        try {
            // Any Exception from the lookup, such as ClassNotFoundException, is swallowed and the
            // method returns false.
            Class<?> clazz = Class.forName(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 77));
            if (clazz == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }


    public static float getContentHeightDp(Activity activity) {
        // Immersive flags are applied to the window as a side effect before the height is read.
        setImmersiveMode(activity);
        // The real height is used, which on API 17+ includes areas taken by system decorations.
        int screenHeight = getRealScreenHeight(activity);
        float dp = 0;
        if (hasNotch(activity)) {
            // For example, 2340 - 80 = 2260 px at density 2.75 gives 821.82 + 0.5, which becomes
            // 822 dp.
            dp = pxToDp(activity, screenHeight - getResourceDimension(activity));
        } else {
            dp = pxToDp(activity, screenHeight);
        }
        return dp;
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        Logger2.debug(HeadlineAdAdapter.TAG, com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 91) + density + com.d.wa.StringDecoder.decode(new byte[]{}, 166) + widthPixels);
        // Unlike pxToDp, the result stays a float, e.g. 1080 px at 2.75 gives 393.23 rather than
        // 393.
        return widthPixels / (density > 0 ? density : 1f) + 0.5f;
    }

    public static int getRealScreenHeight(Context context) {
        // The system service is cast to WindowManager; a different service name would throw
        // ClassCastException here.
        WindowManager wm = (WindowManager) context.getSystemService(com.app.crypt.StringDecoder.decrypt2(new byte[]{}, 113));
        Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17. Older versions fall back to getMetrics, which may
        // leave out areas used by system decorations.
        if (Build.VERSION.SDK_INT >= 17) {
            //新方法(可以获取包括虚拟按键在内的真实的分辨率)
            defaultDisplay.getRealMetrics(dm);
        } else {
            //旧方法
            defaultDisplay.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    /**
     * 判断是否有刘海屏（API 28 及以上通过 DisplayCutout 判断）。
     *
     * @param activity
     * @return
     */
    public static boolean hasCutoutApi28(Activity activity) {
        //先判断系统版本
        boolean hasNotch = false;
        // Below API 28 there is no DisplayCutout API, so the method returns false at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets windowInsets =
                        activity.getWindow().getDecorView().getRootWindowInsets();
                // getRootWindowInsets returns null until the decor view is attached, and then the
                // result stays false.
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        // Any non-null cutout counts as a notch, whatever its size or position.
                        hasNotch = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return hasNotch;
    }
}
