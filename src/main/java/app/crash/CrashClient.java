/*
 * Implements the crash SDK's client callbacks. Crash statistics and restart notices are only
 * written to the debug log, and generated logs are logged with their message forwarded to
 * EventReporter. Files pass through unchanged before upload. onGetCallbackInfo builds extra crash
 * info by reading three static fields and one static method of another class through reflection,
 * then answers according to the requested type. It returns null whenever no case applies or any
 * step fails.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import com.d.wa.StringDecoder;
import com.talmetec.events.EventReporter;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.util.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashClient implements ICrashClient {
    @Override
    public void onAddCrashStats(String s, int count, int total) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 104), app.crypt.StringDecoder.decrypt2(new byte[]{}, 113) + s + app.crypt.StringDecoder.decrypt2(new byte[]{}, 81) + count + StringDecoder.decode(new byte[]{}, 86) + total);
    }

    @Override
    public void onCrashRestarting(boolean b) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 53) + b);
    }

    /**
     * Returns the text the SDK attaches for the requested info type. The shared reflective lookup
     * runs first for every type, so a missing class, field or method makes every type return null.
     */
    @Override
    public String onGetCallbackInfo(String type, boolean catchCrash) {
        ArrayList<String> callbackInfolist;
        try {
            // Read the crash SDK's static state by reflection
            Class<?> aimClass = Class.forName(app.crypt.StringDecoder.decrypt2(new byte[]{}, 235));
            // get(null) works only because these fields are static. setAccessible lets the read go
            // ahead even when they are private, and a wrong cast surfaces as ClassCastException in
            // the catch below.
            Field callbackInfoListField = aimClass.getDeclaredField(app.crypt.StringDecoder.decrypt2(new byte[]{}, 10));
            callbackInfoListField.setAccessible(true);
            callbackInfolist = (ArrayList<String>) callbackInfoListField.get(null);
            Field crashCallbackField = aimClass.getDeclaredField(app.crypt.StringDecoder.decrypt2(new byte[]{}, 223));
            crashCallbackField.setAccessible(true);
            UMCrashCallback callback = (UMCrashCallback) crashCallbackField.get(null);
            Field uMContextField = aimClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 45));
            uMContextField.setAccessible(true);
            Context context = (Context) uMContextField.get(null);
            Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 240), app.crypt.StringDecoder.decrypt2(new byte[]{}, 68) + callbackInfolist.size() + app.crypt.StringDecoder.decrypt2(new byte[]{}, 157) + callback + app.crypt.StringDecoder.decrypt2(new byte[]{}, 78) + context);

            // All types but this one are answered here; it is answered with the JSON list below
            if (!app.crypt.StringDecoder.decrypt2(new byte[]{}, 120).equals(type)) {
                // This type invokes a static method with the Context read above and returns its
                // string result as is.
                if (app.crypt.StringDecoder.decrypt2(new byte[]{}, 68).equals(type)) {
                    Method method = aimClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 112), Context.class);
                    method.setAccessible(true);
                    String info = (String) method.invoke(null, context);
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 226) + info);
                    return info;
                }
                if (app.crypt.StringDecoder.decrypt2(new byte[]{}, 92).equals(type)) {
                    if (callback != null) {
                        String info = callback.onCallback();
                        // Trimming affects only the byte count. A 300-byte string that trims to
                        // 250 bytes is returned whole and untrimmed, while one still over 256
                        // bytes after trimming is split by bytes at 256.
                        if (info == null) {
                            return null;
                        }
                        // Content over 256 bytes is cut down
                        return info.trim().getBytes().length > 256 ? UMCrashUtils.splitByByte(info, 256) : info;
                    }
                    return null;
                }
                // Types that match neither check get null.
                return null;
            }
        } catch (Throwable e) {
            // Any reflective or callback failure ends here and yields null instead of propagating
            // into the SDK.
            e.printStackTrace();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 207) + e);
            return null;
        }
        String info;
        try {
            // Reached only for the type tested first; a null or empty list produces no JSON.
            if (callbackInfolist == null || callbackInfolist.size() <= 0) {
                return null;
            }
            // Builds an object with two fixed fields and an array that wraps each non-null list
            // item in its own object, so a list of a, null, b yields a two-element array.
            JSONObject jobj = new JSONObject();
            jobj.put(app.crypt.StringDecoder.decrypt2(new byte[]{}, 97), 0);
            jobj.put(app.crypt.StringDecoder.decrypt2(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 149));
            JSONArray strArray = new JSONArray();
            for (int i = 0; i < callbackInfolist.size(); ++i) {
                String string = callbackInfolist.get(i);
                if (string != null) {
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(new byte[]{}, 165), string);
                    strArray.put(data);
                }
            }
            jobj.put(StringDecoder.decode(new byte[]{}, 102), strArray);
            info = jobj.toString();
        } catch (Throwable e) {
            // A JSON failure also yields null.
            return null;
        }
        // Logging must not break the callback
        try {
            Log.i(app.crypt.StringDecoder.decrypt2(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 43) + info);
            return info;
        } catch (Throwable e) {
            return info;
        }
    }

    /**
     * The file appears only in the log line; only the message string is passed on to
     * EventReporter.
     */
    @Override
    public void onLogGenerated(File file, String s1) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 190) + s1 + app.crypt.StringDecoder.decrypt2(new byte[]{}, 218) + file.toString());
        EventReporter.logMessage(s1);
    }

    /**
     * Returning the given file lets the SDK upload it unchanged.
     */
    @Override
    public File onBeforeUploadLog(File file) {
        return file;
    }

    /**
     * Does nothing, so logs from client processes get no handling here.
     */
    @Override
    public void onClientProcessLogGenerated(String s, File file, String s1) {

    }
}
