/*
 * Static Android helpers that flatten an XML string into a tag-to-text map, switch an activity to
 * immersive full screen, look up resource ids and manifest meta-data, test screen size, build a
 * markup-like string from a map, list installed packages, label the active network, cut a string
 * at a delimiter and divide doubles with decimal rounding. The methods share no state, and
 * getPresetResourceId is the only one that calls another (getResourceId). Several methods catch
 * failures and return null, 0 or an empty string instead of throwing, but isLargeScreen,
 * serializeMap, getNetworkType, substringBefore and divideDouble let exceptions through.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import app.crypt.StringDecoder;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class DeviceUtils {

    /**
     * Private constructor so the class is only used through its static methods.
     */
    private DeviceUtils() {
    }

    /**
     * Makes a single pass over the pull-parser events and stores a tag's name with its text only
     * when the event right after the start tag is text. A later tag with the same name overwrites
     * the earlier value, and nesting is ignored, so the map is flat.
     */
    public static Map<Object, Object> parseXmlToMap(String xmlStr) {
        try {
            Map<Object, Object> data = new HashMap<>();
            // 获取解析器
            XmlPullParser parser = Xml.newPullParser();
            // 解析器开始解析输入流的内容
            parser.setInput(new StringReader(xmlStr));
            // 获取当前解析事件
            int eventType = parser.getEventType();
            // 当前解析事件不是文档结束事件
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName(); // 返回当前节点的名字
                switch (eventType) {
                    // 开始解析XML
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    // 开始解析某个结点
                    case XmlPullParser.START_TAG: {
                        // Start tags with this decoded name are skipped without reading their
                        // text. The break leads to parser.next() at the bottom of the loop.
                        if (com.d.wa.StringDecoder.decode(new byte[]{36, -128, 88}, 224).equals(nodeName))
                            break;
                        // Advancing here consumes the start tag so the event that follows can be
                        // checked for text.
                        eventType = parser.next();
                        // For <a>1</a> the TEXT event gives "1" and the map gets a→"1". For <a/>
                        // or <a><b>, the next event is END_TAG or START_TAG, so nothing is stored
                        // and that event is handled on the next pass, because the continue skips
                        // the second next().
                        if (eventType == XmlPullParser.TEXT) {
                            String nodeValue = parser.getText();
                            if (nodeValue != null)
                                data.put(nodeName, nodeValue);
                        }
                        // the event after the start tag is handled by the next iteration
                        continue;
                    }
                    // 完成解析某个结点
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
            // An input with no text-bearing tags yields an empty map, not null.
            return data;
        } catch (Exception e) {
            // Malformed XML, or a null string that makes the StringReader constructor throw, is
            // logged, and the method returns null.
            Log.e(com.d.wa.StringDecoder.decode(new byte[]{76, 67, 39, 16, 123, -29, 18, -11, 81, -101}, 209), e.toString());
        }
        return null;
    }

    /**
     * On API levels below 19 nothing is changed. The sticky flag lets a swipe show the bars for a
     * moment before they hide again by themselves.
     */
    public static void setImmersiveMode(final Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Hide status and navigation bars in sticky immersive full screen
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * Resolves the name through the resources of the context's own package. It returns 0 when the
     * context is null or the package cannot be found, and getIdentifier also gives 0 for an
     * unknown name, so callers must treat 0 as not found.
     */
    public static int getResourceId(Context activity, String name, String type) {
        if (activity != null) {
            PackageManager packageManager = activity.getPackageManager();
            Resources resources = null;
            try {
                resources = packageManager.getResourcesForApplication(activity.getPackageName());
                return resources.getIdentifier(name, type, activity.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String getMetaDataValue(Context context, String key) {
        String stringValue = "";
        try {
            Context ctx = context;
            String packageName = context.getPackageName();
            // The flag value 128 is PackageManager.GET_META_DATA. Without it, metaData would not
            // be filled in.
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(packageName, 128);
            // When the manifest has no meta-data, metaData is null, the resulting
            // NullPointerException is caught, and "" is returned. Non-string values are turned
            // into text by concatenation, so an integer 5 gives "5".
            if (appInfo.metaData.get(key) != null) {
                String value = "" + appInfo.metaData.get(key);
                stringValue = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringValue;
    }

    public static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits. LARGE and XLARGE both pass because XLARGE has the
        // higher constant, while SMALL and NORMAL fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Looks up one fixed resource name and type through getResourceId. It returns 0 for a null
     * context or when the resource is missing.
     */
    public static int getPresetResourceId(Context context) {
        if (context != null) {
            return getResourceId(context, StringDecoder.decrypt2(
                    new byte[] { 121, 65, -88, 80, 6, 126, -62, 32 }, 191), com.d.wa.StringDecoder.decode(new byte[]{-24, -93, 79}, 204));
        }
        return 0;
    }

    /**
     * Wraps the entries between a fixed opening and closing text. Each entry whose key and value
     * are both non-null adds the key, the value and the key again, joined by fixed pieces. Entries
     * with a null key or value are dropped, order follows the map's iteration order, and a null
     * map throws.
     */
    public static String serializeMap(Map<String, String> param) {
        StringBuilder builder = new StringBuilder();
        builder.append(com.d.wa.StringDecoder.decode(new byte[]{-24, 78, 48, -18, -74, -40, 67, 85, 42, -78, -4, -27}, 210));
        for (Map.Entry<String, String> entry : param.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (key != null && value != null) {
                builder.append(StringDecoder.decrypt2(
                        new byte[] { -50, 0, 34, -93, 103, -94, -21, 89 }, 220)).append(key)
                        .append(StringDecoder.decrypt2(
                                new byte[] { -103, 15, 51, 105, 74, -65, 99, -39 }, 112)).append(value)
                        .append(StringDecoder.decrypt2(
                                new byte[] { 123, -27, 41, 43, -115, -92, -29, -108, -87 }, 84)).append(key)
                        .append(StringDecoder.decrypt2(new byte[] { -15, -21 }, 132));
            }
        }
        builder.append(StringDecoder.decrypt2(
                new byte[] { -43, 54, 107, 31, 31, 32, -103, -24, -21, -16, -123, -43, -101, -85 }, 61));
        return builder.toString();
    }

    public static List<PackageInfo> getInstalledPackages2(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // The 0 flag asks for package entries with no extra details. Any failure gives null,
            // not an empty list.
            return packageManager.getInstalledPackages(0);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns "" for a null context or when no network is connected or connecting. If the
     * lower-cased type name equals a decoded constant, it returns a fixed label. Otherwise it maps
     * the mobile subtype to a label.
     */
    public static String getNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(com.d.wa.StringDecoder.decode(new byte[]{48, -25, 30, 25, -25, 2, -118, 123, 75, -25}, 36));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnectedOrConnecting()) {
                if (info.getTypeName().toLowerCase().equals(com.d.wa.StringDecoder.decode(new byte[]{98, 33, -112, -17, -74, -13}, 171)))
                    return StringDecoder.decrypt2(new byte[] { -55, 23, 53, 0 }, 236);

                // Built before the switch and returned for every subtype not listed below,
                // including NETWORK_TYPE_UNKNOWN.
                String defaultName = com.d.wa.StringDecoder.decode(new byte[]{54, 56, 54, 119, 12, -79, -62, -65, -41, -24, -51, -31, 117, -44, -58, 83, 62, -2}, 142);
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return com.d.wa.StringDecoder.decode(new byte[]{-1, 75, -109, -77, 78, -103}, 168);
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return com.d.wa.StringDecoder.decode(new byte[]{-92, -23, 32, 93, -57, -94, -37}, 119);
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return StringDecoder.decrypt2(new byte[] { -31, 72 }, 79);
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return StringDecoder.decrypt2(
                                new byte[] { -13, 25, -21, 11, -86, -116, -50, -3, -10, -121, -57, -79, 96 }, 146);
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return StringDecoder.decrypt2(new byte[] {}, 204);
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return com.d.wa.StringDecoder.decode(new byte[]{-6, 18, 4, -109, -86, -64}, 62);
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return com.d.wa.StringDecoder.decode(new byte[]{}, 191);
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return StringDecoder.decrypt2(new byte[] { -123, 55, -61, 98 }, 205);
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return com.d.wa.StringDecoder.decode(new byte[]{-71, 114, 104}, 123);
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return com.d.wa.StringDecoder.decode(new byte[]{108, -74, 97, -122, -58, 32, 73, -7, 72, 12, -112}, 83);
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return StringDecoder.decrypt2(
                                new byte[] { 70, 57, 46, 65, 15, -122, -57, 1, 80, 75, -16 }, 168);
                    default:
                        return defaultName;
                }
            }
        }
        return "";
    }

    public static String substringBefore(String input) {
        // If the delimiter begins at index 4, the first four characters are returned. If the input
        // starts with it, the result is empty, and if it is absent, the whole input comes back.
        // Null input throws.
        int end = input.indexOf(com.d.wa.StringDecoder.decode(new byte[]{-61, 108, 9}, 33));
        return end < 0 ? input : input.substring(0, end);
    }

    /**
     * Divides v1 by v2, rounding half up to the given scale.
     */
    public static double divideDouble(double v1, double v2, int scale) {
        // Going through Double.toString gives the shortest decimal form, so 0.1 becomes exactly
        // 0.1 rather than its long binary expansion. For example, divideDouble(2, 3, 2) gives
        // 0.67. A v2 of zero throws ArithmeticException, and NaN or infinity makes the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
