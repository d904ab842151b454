/*
 * Builds a map from package name to AppPackageInfo for apps on the device and turns such maps into
 * JSON arrays for reporting. queryAppPackages picks one source. When AppListProvider is available,
 * it uses only that list. Otherwise, if an AppConfigService exists and AppQueryPolicy allows it,
 * it merges an activity query, the remaining device package names and the configured packages.
 * Every entry passes through toAppPackageInfo, and toJsonArray with toJson serialize the result.
 * queryAppsAsync runs the whole chain as a TaskExecutor task and hands the array to a callback.
 */
package com.kwad.components.ad.appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypt.strings.text.decoder.TextDecoder;
import com.decoder.strings.StringDecoder;
import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.callback.AdCallback;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.AppListProvider;
import com.kwad.sdk.utils.AppNamePolicy;
import com.kwad.sdk.utils.AppQueryPolicy;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InstalledAppQuery {
    @NonNull
    public static Map<String, AppPackageInfo> queryAppPackages(Context context) {
        // Also returned on every early exit, so callers get an empty map rather than null when
        // context is null or nothing is found.
        Map<String, AppPackageInfo> appMap = new HashMap<>();
        if (context == null) {
            return appMap;
        }
        PackageManager pkgManager = context.getPackageManager();
        // When the provider is available, its list is the only source: the method returns at the
        // end of this block without the policy check, the activity query or the configured
        // packages.
        if (AppListProvider.isAvailable()) {
            try {
                List<String> providedPackages = AppListProvider.getPackageNames();
                if (providedPackages != null && !providedPackages.isEmpty()) {
                    // Iterates over a copy so the loop does not depend on the provider's list
                    // staying unchanged. A name with no PackageInfo is skipped, and a failure for
                    // one name drops only that name.
                    for (String packageName : new ArrayList<>(providedPackages)) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo appInfo = toAppPackageInfo(packageInfo, pkgManager);
                            // 3: taken from the provided package list
                            appInfo.reportMethod = 3;
                            appMap.put(appInfo.packageName, appInfo);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return appMap;
        }
        AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
        // Without a config service, or when the policy denies the query, the map stays empty.
        if (appConfigService != null && AppQueryPolicy.isAllowed()) {
            try {
                List<String> installedPackages = DeviceUtils.getInstalledPackageNames(context);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 13), (Uri) null);
                intent.addCategory(StringDecoder.decode(new byte[]{}, 152));
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 32)) {
                    if (resolveInfo != null) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            if (installedPackages != null && !installedPackages.isEmpty()) {
                                // Removing each package found by the activity query leaves only
                                // the packages that query missed, so the second pass labels those
                                // with method 2 and does not revisit them. For example, installed
                                // [a, b, c] with activities from a and c leaves [b]. A package
                                // with several matching activities simply overwrites its own key.
                                installedPackages.remove(packageName);
                            }
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo != null) {
                                AppPackageInfo appInfo = toAppPackageInfo(packageInfo, pkgManager);
                                // 1: found through the activity query
                                appInfo.reportMethod = 1;
                                appMap.put(appInfo.packageName, appInfo);
                            }
                        }
                    }
                }
                if (installedPackages != null && !installedPackages.isEmpty()) {
                    for (String packageName : installedPackages) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo appInfo = toAppPackageInfo(packageInfo, pkgManager);
                            // 2: remaining entries of the installed package list
                            appInfo.reportMethod = 2;
                            appMap.put(appInfo.packageName, appInfo);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // putAll runs last, so a configured package already found above is replaced by a fresh
            // entry whose reportMethod is not set by this method.
            appMap.putAll(collectPackages(context, appConfigService.getConfiguredPackages()));
        }
        return appMap;
    }

    /**
     * isSystemApp is true when either system flag is set, and it is left unset when
     * applicationInfo is null. appName is loaded only when there is a package manager and
     * application info and AppNamePolicy approves. A failing loadLabel is only logged and leaves
     * appName unset. reportMethod is never set here, so callers assign it.
     */
    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager pkgMgr) {
        AppPackageInfo appPkgInfos = new AppPackageInfo();
        appPkgInfos.packageName = packageInfo.packageName;
        if (packageInfo.applicationInfo != null) {
            appPkgInfos.isSystemApp = isSystemApp(packageInfo.applicationInfo) || isUpdatedSystemApp(packageInfo.applicationInfo);
        }

        appPkgInfos.versionName = packageInfo.versionName;
        appPkgInfos.firstInstallTime = packageInfo.firstInstallTime;
        appPkgInfos.lastUpdateTime = packageInfo.lastUpdateTime;
        if (pkgMgr != null && packageInfo.applicationInfo != null && AppNamePolicy.canLoadAppName(ServiceProvider.getContext(), packageInfo.packageName)) {
            try {
                appPkgInfos.appName = packageInfo.applicationInfo.loadLabel(pkgMgr).toString();
            } catch (Throwable th) {
                Logger.printStackTraceOnly(th);
            }
        }

        return appPkgInfos;
    }

    @NonNull
    public static JSONArray[] splitByInstalled(Context context, List<String> packages) {
        JSONArray[] pkgJsonArray = new JSONArray[2];
        AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
        if (context != null && packages != null && !packages.isEmpty() && appConfigService != null) {
            if (!AppQueryPolicy.isAllowed()) {
                return pkgJsonArray;
            } else {
                Map<String, AppPackageInfo> installedPkgMap = new HashMap<>();
                Map<String, AppPackageInfo> notInstallPkgMap = new HashMap<>();

                for (String pkg : packages) {
                    try {
                        PackageManager pkgManager = context.getPackageManager();
                        PackageInfo pkgInfo = PackageUtils.getPackageInfo(context, pkg, 0);
                        if (pkgInfo != null) {
                            AppPackageInfo pkgPackageInfo = toAppPackageInfo(pkgInfo, pkgManager);
                            installedPkgMap.put(pkgPackageInfo.packageName, pkgPackageInfo);
                        } else {
                            AppPackageInfo appPkgInfo = new AppPackageInfo();
                            appPkgInfo.packageName = pkg;
                            notInstallPkgMap.put(pkg, appPkgInfo);
                        }
                    } catch (Exception e) {
                        AppPackageInfo appPkgInfo = new AppPackageInfo();
                        appPkgInfo.packageName = pkg;
                        notInstallPkgMap.put(pkg, appPkgInfo);
                    }
                }

                pkgJsonArray[0] = toJsonArray(installedPkgMap);
                pkgJsonArray[1] = toJsonArray(notInstallPkgMap);
                return pkgJsonArray;
            }
        } else {
            return pkgJsonArray;
        }
    }

    @NonNull
    private static Map<String, AppPackageInfo> collectPackages(Context context, List<String> packageNames) {
        Map<String, AppPackageInfo> pkgMap = new HashMap<>();
        if (context != null && packageNames != null) {
            for (String packageInfo : packageNames) {
                try {
                    PackageManager appPackageInfo = context.getPackageManager();
                    PackageInfo pkgInfo = PackageUtils.getPackageInfo(context, packageInfo, 0);
                    if (pkgInfo != null) {
                        AppPackageInfo pkgPackageInfo = toAppPackageInfo(pkgInfo, appPackageInfo);
                        pkgMap.put(pkgPackageInfo.packageName, pkgPackageInfo);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return pkgMap;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> pkgMap) {
        JSONArray array = new JSONArray();

        try {
            for (String packageName : pkgMap.keySet()) {
                AppPackageInfo appPackageInfo = pkgMap.get(packageName);
                if (appPackageInfo != null && !TextUtils.isEmpty(appPackageInfo.packageName)) {
                    JSONObject jsonObject = toJson(appPackageInfo);
                    JsonUtils.appendToArray(array, jsonObject);
                }
            }
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }

        return array;
    }

    /**
     * Both the package scan and the serialization run inside the task rather than on the caller's
     * thread, and the callback is invoked from within doTask.
     */
    public static void queryAppsAsync(Context context, AdCallback<JSONArray> callback) {
        TaskExecutor.execute(new UiTask() {
            @Override
            public final void doTask() {
                JSONArray jsonArray = InstalledAppQuery.toJsonArray(InstalledAppQuery.queryAppPackages(context));
                callback.accept(jsonArray);
            }
        });
    }

    // ApplicationInfo.FLAG_UPDATED_SYSTEM_APP
    private static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 128) != 0;
    }

    // ApplicationInfo.FLAG_SYSTEM
    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 1) != 0;
    }

    /**
     * Writes one key per field, using the keys returned by the string decoders. isSystemApp is
     * written as 1 or 0 rather than as a boolean.
     */
    public static JSONObject toJson(AppPackageInfo appInfo) {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 197), appInfo.packageName);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), appInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), appInfo.versionName);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), appInfo.firstInstallTime);
        JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 209), appInfo.lastUpdateTime);
        JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 164), appInfo.reportMethod);
        JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 226), appInfo.appName);
        return json;
    }
}
