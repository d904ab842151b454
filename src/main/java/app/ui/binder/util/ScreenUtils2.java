/*
 * Static helpers that convert between sp, dp and px using the context's display metrics, and that
 * read screen size, density and navigation-bar details from the window manager, resources and
 * reflection. No method keeps state: each one reads the current metrics on every call, so results
 * follow configuration changes. The private constructor throws to block instantiation.
 */
package app.ui.binder.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.d.wa.StringDecoder;

import java.lang.reflect.Method;

public class ScreenUtils2 {

    private ScreenUtils2() {
        throw new UnsupportedOperationException(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 175));
    }

    // 将sp值转换为px值
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; e.g. 14sp
        // at scaledDensity 2.625 gives 36.75 + 0.5 = 37.25, cast to 37.
        int pxValue = (int) (spValue * fontScale + 0.5f);
        // Writes the input, the scale and the result to standard output on every call.
        System.out.println(StringDecoder.decrypt(new byte[]{  }, 169) + spValue + StringDecoder.decrypt(new byte[]{  }, 247) + fontScale + StringDecoder.decrypt(new byte[]{  }, 207) + pxValue);
        return pxValue;
    }

    // 是否有底部虚拟按键
    public static boolean isNavBarEnabled(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when no resource matches, and the id > 0 check then leaves the
        // default of false.
        int id = rs.getIdentifier(StringDecoder.decrypt(new byte[]{  }, 247), StringDecoder.decrypt(new byte[]{  }, 58), StringDecoder.decrypt(new byte[]{  }, 228));
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // A reflective lookup can override the resource value: one matching string forces false
        // and another forces true. Any other value, or any exception, keeps the resource result.
        try {
            Class c = Class.forName(StringDecoder.decrypt(new byte[]{  }, 110));
            Method m = c.getMethod(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 19), String.class);
            // The receiver passed to invoke is the Class object; a static method ignores the
            // receiver.
            String navBarOverride = (String) m.invoke(c, app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 162));
            if (StringDecoder.decrypt(new byte[]{  }, 215).equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if (app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 49).equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**  
    * 获取底部导航栏高度  
    */  
    public static int getNavigationBarHeight(Context context) {
        int navigationHight = 0;
        WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decrypt(new byte[]{  }, 110));

        Display display = windowManager.getDefaultDisplay();
 
        // 超过屏幕大小，计算底部虚拟栏的高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reflection calls a display method that fills displayMetrics, and the display's own
        // getHeight is subtracted from that height. If any reflective step throws, the stack trace
        // is printed and 0 is returned.
        try {
            Class<?> c = Class.forName(StringDecoder.decrypt(new byte[]{  }, 97));
            Method method = c.getMethod(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 214), DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            navigationHight = displayMetrics.heightPixels
                    - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return navigationHight;
    }

    /**
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decrypt(new byte[]{  }, 238));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

        /** 将px值转换为sp值 **/
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int sp = (int) (pxValue / fontScale + 0.5f);
        System.out.println(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 108) + pxValue + StringDecoder.decrypt(new byte[]{  }, 229) + fontScale + StringDecoder.decrypt(new byte[]{  }, 188) + sp);
        return sp;
    }

    /**
     *  获取底部虚拟按键高度  
     */
    public static int getNavigationBarHeightFromRes(Context context) { 
       boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
       boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

       // The resource height is read only when the device reports neither a permanent menu key nor
       // a back key; otherwise the result is 0.
       if(!hasMenuKey&&!hasBackKey){
            //The device has a navigation bar
            Resources resources = context.getResources();

            int resourceId = resources.getIdentifier(StringDecoder.decrypt(new byte[]{  }, 46), StringDecoder.decrypt(new byte[]{  }, 40), app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 150));
            return resources.getDimensionPixelSize(resourceId);
        } 
            return 0;
    }  

    /* 根据手机的分辨率从 px(像素)
     * 的单位 转成为 dp */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100px at density 3.0 gives 33.33 + 0.5, cast to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕分辨率高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 247));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕分辨率宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decrypt(new byte[]{  }, 197));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /** 获取屏幕密度 */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }


    /* 根据手机的分辨率从 dp 的单位 转成为 px(像素) */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 16dp at density 2.75 gives 44 + 0.5, cast to 44.
        return (int) (dpValue * scale + 0.5f);
    }
}
