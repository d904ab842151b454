/*
 * Works out the screen area a display notch takes up and returns it as a Rect2 of left, top, right
 * and bottom insets. On API 28 and above, getNotchInsets reads the decor view's DisplayCutout safe
 * insets. Below that, it tries three checks in turn: a reflected size array, a package-manager
 * system feature, and then a reflected boolean method. The last two use the status bar height as
 * the top inset. Each reflective helper loads a class by a decoded name through the context's
 * class loader and swallows any failure, returning false, {0, 0} or null, so a device without that
 * class simply counts as having no notch.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.geometry.Rect2;
import app.strings.EncodedStrings;

import com.d.wa.StringDecoder;

import java.lang.reflect.Method;

public class NotchUtils {

    /**
     * Scans the declared methods of a class loaded by a decoded name for one whose name matches
     * another decoded name, ignoring case, and invokes it with the int argument 32; any failure
     * gives false.
     */
    public static boolean isNotchByReflection(Context context) {
        //读取系统被隐藏的劉海屏api
        try {
            String manufacturerMethodName = EncodedStrings.decode(new byte[]{}, 109);
            Class manufacturerMethodClass = context.getClassLoader().loadClass(manufacturerMethodName);
            String statusBarMethodName = EncodedStrings.decode(new byte[]{}, 66);
            Method statusBarMethodTemp = null;
            Method[] methods = manufacturerMethodClass.getDeclaredMethods();
            if (methods == null) return false;
            for (int ii = 0; ii < methods.length; ii++) {
                Method currentMethod = methods[ii];
                if (currentMethod == null) continue;
                // The first match wins, so a later overload with the same name is never tried.
                if (currentMethod.getName().equalsIgnoreCase(statusBarMethodName)) {
                    statusBarMethodTemp = currentMethod;
                    break;
                }
            }
            if (statusBarMethodTemp == null) return false;
            // Passing the Class object as the receiver only works for a static method; an instance
            // method, or a non-boolean result on unboxing, throws inside the try and ends as
            // false.
            return (boolean) statusBarMethodTemp.invoke(manufacturerMethodClass, 32);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    // Calls a static no-argument method of a class loaded by name and returns its boolean result.
    public static boolean hasNotchByMethod(Context context) {
        Class method1Class;
        try {
            String method1Method1 = StringDecoder.decode(new byte[]{}, 221);
            method1Class = context.getClassLoader().loadClass(method1Method1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            // Catching Throwable also covers Errors from class loading, such as
            // NoClassDefFoundError, so nothing escapes to the caller.
            return false;
        }
        String method1Method2 = EncodedStrings.decode(new byte[]{}, 208);
        try {
            // getMethod finds only public methods with no parameters, inherited ones included.
            Method method1MethodObj = method1Class.getMethod(method1Method2);
            // A null result fails on unboxing with NullPointerException, which is caught below and
            // reported as false.
            return (boolean) method1MethodObj.invoke(method1Class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }
        return false;
    }


    /**
     * getIdentifier returns 0 when the decoded name, type and package match no resource, so the
     * height stays 0 instead of throwing.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 57), EncodedStrings.decode(new byte[]{}, 35), EncodedStrings.decode(new byte[]{}, 128));
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    // 方式零
    public static Rect2 getFeatureInsets(Context context) {
        // The top inset is the whole status bar height, not a measured notch size; left, right and
        // bottom are 0.
        if (hasNotchFeature(context)) {
            return new Rect2(0, getStatusBarHeight(context), 0, 0);
        }
        return null;
    }

    /**
     * Calls a static (String, int) method of a class loaded by name, with default 0;
     * true when it returns 1.
     */
    public static boolean checkSystemFlag(Context context) {
        Class clazz;
        try {
            String systemFlagClass = StringDecoder.decode(new byte[]{}, 168);
            clazz = context.getClassLoader().loadClass(systemFlagClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
        String systemFlagMethod1Name = StringDecoder.decode(new byte[]{}, 31);

        try {
            // int.class requires a parameter of primitive type int, so a method taking Integer is
            // not found and the lookup ends as false.
            Method method = clazz.getMethod(systemFlagMethod1Name, String.class, int.class);
            // The (int) cast unboxes the Object result; a non-Integer return throws
            // ClassCastException, which is caught below and gives false.
            if ((int) method.invoke(clazz, EncodedStrings.decode(new byte[]{}, 245), 0) == 1) {
                return true;
            }
            return false;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }
        return false;
    }


    /**
     * getRootWindowInsets is null until the decor view is attached to a window, so calling this
     * before attachment returns null.
     */
    public static Rect2 getDisplayCutoutInsets(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets == null) return null;
            DisplayCutout cutout = windowInsets.getDisplayCutout();
            // No cutout means a null DisplayCutout, so null here stands for no notch.
            if (cutout == null) return null;
            return new Rect2(cutout.getSafeInsetLeft(),
                    cutout.getSafeInsetTop(),
                    cutout.getSafeInsetRight(),
                    cutout.getSafeInsetBottom()
            );
        }
        return null;
    }


    /**
     * hasSystemFeature simply returns false for an unknown feature name, so no exception handling
     * is needed.
     */
    public static boolean hasNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, 178));
    }


    // 方式一
    public static Rect2 getArrayInsets(Context context) {
        // The boolean check must pass before sizes are read, and element 1 becomes the top inset;
        // for example, {100, 80} gives Rect2(0, 80, 0, 0).
        if (hasNotchByMethod(context)) {
            int[] sizes = getNotchSizeArray(context);
            // getNotchSizeArray returns {0, 0} on failure, so a failed read still yields a Rect2
            // with top 0; only a null or one-element array from the reflected call ends here.
            if (sizes == null || sizes.length < 2) return null;
            return new Rect2(0, sizes[1], 0, 0);
        }
        return null;
    }


    // 方式二
    public static Rect2 getStatusBarInsets(Context context) {
        // Gives the same status-bar-height inset as getFeatureInsets, but chosen by the reflective
        // check rather than the system feature.
        if (isNotchByReflection(context)) {
            return new Rect2(0, NotchUtils.getStatusBarHeight(context), 0, 0);
        }
        return null;
    }

    //---- core
    public static Rect2 getNotchInsets(Activity activity) {
        // On API 28 and above, the cutout result is final even when null, and the older fallbacks
        // never run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getDisplayCutoutInsets(activity);
        }
        Rect2 insets = getArrayInsets(activity);
        // Each fallback runs only if the previous one returned null; a Rect2 with top 0 from
        // getArrayInsets counts as found and stops the chain.
        if (insets == null) insets = getFeatureInsets(activity);
        if (insets == null) return getStatusBarInsets(activity);
        return insets;
    }


    // Returns the int[] from a static no-argument method of a class loaded by name, or {0, 0} on failure.
    public static int[] getNotchSizeArray(Context context) {
        // This is the value returned by every failure path, which callers read as a zero-height
        // notch.
        int[] ret = new int[]{0, 0};
        Class method1Class;
        try {
            String method1Method1 = EncodedStrings.decode(new byte[]{}, 39);
            method1Class = context.getClassLoader().loadClass(method1Method1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        } catch (Throwable e) {
            return ret;
        }
        String method1Method2 = EncodedStrings.decode(new byte[]{}, 31);
        try {
            Method method1MethodObj = method1Class.getMethod(method1Method2);
            // A null from the reflected method passes through the cast as null, which
            // getArrayInsets checks for.
            return (int[]) method1MethodObj.invoke(method1Class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return ret;
        }
        return ret;
    }


}
