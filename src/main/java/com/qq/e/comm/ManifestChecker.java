/*
 * Checks at runtime that the app can run the ad components. checkManifest runs three stages in
 * order (permissions, then the ad activities, then the download service), and each stage runs only
 * if the one before it passed. Activity and service classes are loaded by name from
 * CustomPkgConstants and resolved through the PackageManager with explicit intents. Each failure
 * is logged through GDTLogger and returned as false instead of being thrown.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.d.wa.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

import app.crypt.StringCipher;

public class ManifestChecker {

    // Checks that the required permissions are granted and that the ad activities and the download service are declared.
    public static boolean checkManifest(Context context) {
        try {
            // Stays 0 only if every permission passes; it becomes 1 at the first denied permission
            // or at any exception thrown in the loop.
            int permission_fail = 0;

            String[] permissions = {};
            try {
                for (int i = 0; i < 2; i++) {
                    String permission = permissions[i];
                    if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                        permission_fail = 1;
                        GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 187), permission));
                        // Stops at the first denied permission, so at most one permission is
                        // logged.
                        break;
                    }
                }
            } catch (Throwable e) {
                permission_fail = 1;
                GDTLogger.e(StringCipher.decode(new byte[]{}, 132), e);
            }

            boolean activity_exist = false, service_exist = false;

            if (permission_fail == 0) {
                // The short-circuit && skips the remaining activities once one fails.
                // Class.forName throws if a name cannot be loaded, and the outer catch turns that
                // into false.
                activity_exist = canResolveActivities(context, Class.forName(CustomPkgConstants.getADActivityName()))
                        && canResolveActivities(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
                        && canResolveActivities(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName()));
            }

            if (activity_exist) {
                // Reached only when all three activities resolve.
                Class[] services = new Class[]{Class.forName(CustomPkgConstants.getDownLoadServiceName())};
                int issue_count = 0;
                try {
                    for (Class service : services) {
                        Intent intent = new Intent();
                        intent.setClass(context, service);
                        if (context.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                            issue_count++;
                            GDTLogger.e(String.format(StringCipher.decode(new byte[]{}, 112), service.getName()));
                            break;
                        }
                    }
                } catch (Throwable e) {
                    issue_count++;
                    GDTLogger.e(StringDecoder.decode(new byte[]{}, 247), e);
                }
                // Any unresolved service or thrown error leaves issue_count above zero, so
                // service_exist becomes false.
                service_exist = (issue_count == 0);
            }
            return permission_fail == 0 && activity_exist && service_exist;
        } catch (Throwable e) {
            GDTLogger.e(StringCipher.decode(new byte[]{}, 228), e);
        }
        return false;
    }

    /**
     * Builds one explicit intent per class and asks the PackageManager to resolve it. It returns
     * false at the first class that does not resolve or on any exception, and true when all
     * classes resolve, including when no classes are passed.
     */
    public static boolean canResolveActivities(Context context, Class<?>... clss) {
        try {
            for (Class<?> cls : clss) {
                Intent intent = new Intent();
                intent.setClass(context, cls);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 18), cls.getName()));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 147), e);
        }
        return false;
    }
}
