/*
 * Keeps a process-wide Application reference and a debuggable flag that Logger2 reads when
 * deciding whether to log. setApplication computes the flag only on its first call with a non-null
 * Application.
 */
package app.core.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.text.decoder.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppHolder {

    public static Application application;
    public static boolean debuggable;

    public static void setApplication(Application appication) {
        if (appication != null) {
            // checkDebuggable must run before the field is assigned, because it returns early once
            // application is set; later calls only replace the reference.
            checkDebuggable(appication);
            AppHolder.application = appication;
        }
    }

    public static void checkDebuggable(Application application) {
        if (AppHolder.application != null) {
            return;
        }
        try {
            // If reading the flags throws, debuggable keeps its previous value, which is false by
            // default.
            AppHolder.debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignored) {}

        Log.d(StringDecoder.decrypt2(new byte[]{}, 225), StringDecoder.decrypt2(new byte[]{}, 217) + AppHolder.debuggable);
    }

    public static Application getApplication() {
        return application;
    }
}
