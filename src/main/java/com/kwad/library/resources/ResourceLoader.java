/*
 * Builds Resources objects that read from an extra resource path as well as the host package, and
 * keeps them in a static, process-wide cache keyed by that path. loadResources is the entry point.
 * Under a lock it returns the cached instance, or calls createResources. createResources makes a
 * fresh AssetManager by reflection and adds the requested path and the host package path. On API
 * 21 and up it also adds entries from an ApplicationInfo field and from sharedLibraryFiles.
 * createResourcesForType then picks a nested factory by the exact class name of the context's
 * Resources. Each factory tries a reflective constructor, then FallbackResourcesFactory, then the
 * plain Resources constructor.
 */
package com.kwad.library.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.d.wa.ifExeE;
import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import app.crypt.ooooOooo;

/**
 * Has only static members, so the cache and its lock are shared by every caller in the process,
 * whatever context they pass.
 */
public final class ResourceLoader {
    // Loaded resources, keyed by resource path
    private static Map<String, Resources> resourcesCache = new HashMap<String, Resources>();
    /**
     * Guards resourcesCache; every read and write of the map happens inside loadResources's
     * synchronized block.
     */
    private static final Object cacheLock = new Object();

    /**
     * Each isResourcesType check compares the exact runtime class name, so a subclass of a matched
     * class does not match and falls through to later checks.
     */
    private static boolean isResourcesTypeA(Resources resources) {
        return ifExeE.ooooOooo(new byte[]{}, 109).equals(resources.getClass().getName());
    }

    private static boolean isResourcesTypeB(Resources resources) {
        return ooooOooo.ooooOooo(new byte[]{}, 206).equals(resources.getClass().getName());
    }

    private static boolean isResourcesTypeC(Resources resources) {
        return ooooOooo.ooooOooo(new byte[]{}, 255).equals(resources.getClass().getName());
    }

    private static boolean isResourcesTypeD(Resources resources) {
        return ooooOooo.ooooOooo(new byte[]{}, 194).equals(resources.getClass().getName());
    }

    private static boolean isResourcesTypeE(Resources resources) {
        return ifExeE.ooooOooo(new byte[]{}, 170).equals(resources.getClass().getName());
    }

    /**
     * True for every class name but one, so in createResourcesForType it catches all classes the
     * earlier checks missed, apart from that single name.
     */
    private static boolean isNotResourcesTypeF(Resources resources) {
        return !ooooOooo.ooooOooo(new byte[]{}, 38).equals(resources.getClass().getName());
    }

    /**
     * The requested path is added to the new AssetManager before the host package path; with a
     * null context the host path is skipped and only an error is logged.
     */
    public static Resources createResources(Context context, Resources resources, String resPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AssetManager asset = (AssetManager)ReflectUtils.newInstance(AssetManager.class);
        ReflectUtils.invokeMethod(asset, ifExeE.ooooOooo(new byte[]{}, 220), resPath);
        if (context != null) {
            String path = context.getPackageResourcePath();
            ReflectUtils.callMethod(asset, ooooOooo.ooooOooo(new byte[]{}, 29), path);
        } else {
            PluginLog.error(ifExeE.ooooOooo(new byte[]{}, 46), ooooOooo.ooooOooo(new byte[]{}, 93));
        }

        // The ApplicationInfo extras are read only on LOLLIPOP (API 21) and above; each of the two
        // blocks catches its own failures, so one failing does not stop the other or the final
        // creation step.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            try {
                // Only String elements of an array value are added; non-array or null values add
                // nothing, and an array of primitives makes the Object[] cast throw, which the
                // catch below absorbs.
                Object fieldValue = ReflectUtils.getField(applicationInfo, ooooOooo.ooooOooo(new byte[]{}, 14));
                if(null != fieldValue && fieldValue.getClass().isArray()){
                    Object[] fieldValues = (Object[])fieldValue;
                    if (fieldValues.length > 0) {
                        for (Object value : fieldValues) {
                            if (value instanceof String) {
                                // If adding one entry throws, the exception leaves the loop, so
                                // the remaining entries in the array are not added.
                                addAssetPathWithFallback(asset, (String) value);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                String[] sharedLibraryFiles = applicationInfo.sharedLibraryFiles;
                if (null != sharedLibraryFiles && sharedLibraryFiles.length > 0) {
                    for (String sharedLibraryFile : sharedLibraryFiles) {
                        // Only non-null entries ending with the given suffix are added, so other
                        // files in sharedLibraryFiles are ignored.
                        if(null != sharedLibraryFile && sharedLibraryFile.endsWith(ifExeE.ooooOooo(new byte[]{}, 180))){
                            addAssetPathCompat(asset, sharedLibraryFile);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // These metrics and this configuration come from the resources argument and are used only
        // by the last branch of createResourcesForType; every factory reads them from
        // context.getResources() instead.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        return createResourcesForType(context, asset, metrics, config);
    }

    /**
     * On API 24 (N) and above one method name is tried, below it another; if that call throws, a
     * third name is tried and its exception goes to the caller. The return value is always 0.
     */
    private static int addAssetPathCompat(AssetManager asset, String resPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                ReflectUtils.invokeMethod(asset, ooooOooo.ooooOooo(new byte[]{}, 177), resPath);
            }else{
                ReflectUtils.invokeMethod(asset, ooooOooo.ooooOooo(new byte[]{}, 15), resPath);
            }
        }catch(Throwable t){
            ReflectUtils.invokeMethod(asset, ooooOooo.ooooOooo(new byte[]{}, 146), resPath);
        }
        return 0;
    }
    /**
     * The lookup and the creation share one lock, so concurrent calls for the same path run
     * createResources at most once and get the same instance. If creation throws, nothing is
     * stored and the next call retries.
     */
    public static @NonNull Resources loadResources(Context context, Resources sourceRes,
                                                   String resPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        synchronized(cacheLock){
            Resources resources = resourcesCache.get(resPath);
            if(null == resources){
                resources = createResources(context, sourceRes, resPath);
                if(resources == null){
                    throw new RuntimeException(ooooOooo.ooooOooo(new byte[]{}, 138) + resPath);
                }
                resourcesCache.put(resPath, resources);
            }
            return resources;
        }

    }

    // Picks a creation strategy matching the class of the host's resources
    private static Resources createResourcesForType(Context context, AssetManager asset, DisplayMetrics metrics, Configuration config) {
        Resources resources = context.getResources();
        if(isResourcesTypeA(resources)){
            return ResourcesViaReflectionD.createResourcesD(resources, asset);
        }
        else if(isResourcesTypeB(resources)){
            return ResourcesViaReflectionC.createResourcesC(resources, asset);
        }
        else if(isResourcesTypeE(resources)){
            return ResourcesViaReflectionB.createResourcesB(resources, asset);
        } else if (isResourcesTypeC(resources)) {
            return PackageBoundResourcesFactory.createPackageBoundResourcesPublic(context, resources, asset);
        } else if (isResourcesTypeD(resources)) {
            return ResourcesViaReflectionE.createResourcesE(resources, asset);
        } else if (isNotResourcesTypeF(resources)) {
            return FallbackResourcesFactory.createFallbackResources(resources, asset);
        } else{
            return new Resources(asset, metrics, config);
        }
    }

    /**
     * The second method name is tried on any Throwable from the first. An exception from the
     * second call propagates to createResources and ends its loop over the array entries.
     */
    private static void addAssetPathWithFallback(AssetManager asset, String resPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        try{
            ReflectUtils.invokeMethod(asset, ooooOooo.ooooOooo(new byte[]{}, 180), resPath);
        }catch(Throwable t){
            ReflectUtils.invokeMethod(asset, ooooOooo.ooooOooo(new byte[]{}, 109), resPath);
        }
    }

    /**
     * Tries three steps in order: construct a class by name with the assets and with original's
     * metrics and configuration, then FallbackResourcesFactory, then a plain Resources.
     */
    public static final class ResourcesViaReflectionB {
        private static Resources createViaReflectionB(Resources original, AssetManager assets) {
            Resources resources = (Resources) ReflectUtils.createInstanceByName(ooooOooo.ooooOooo(new byte[]{}, 175), assets, original.getDisplayMetrics(), original.getConfiguration());
            // A null from the reflective constructor is turned into an exception, so it takes the
            // fallback path instead of being returned.
            if (resources == null) {
                throw new RuntimeException(ifExeE.ooooOooo(new byte[]{}, 56));
            }
            return resources;
        }

        private static Resources createWithFallbackB(Resources original, AssetManager assets) {
            try {
                return createViaReflectionB(original, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallbackResources(original, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Reached only if FallbackResourcesFactory itself throws, since it already
                    // catches its own construction failures.
                    return new Resources(assets, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        public static Resources createResourcesB(Resources original, AssetManager assets) {
            return createWithFallbackB(original, assets);
        }
    }

    /**
     * Same three-step chain as ResourcesViaReflectionB, but it constructs a different class name.
     */
    public static final class ResourcesViaReflectionC {
        private static Resources createViaReflectionC(Resources original, AssetManager assets) {
            Resources resources = (Resources) ReflectUtils.createInstanceByName(ifExeE.ooooOooo(new byte[]{}, 58), assets, original.getDisplayMetrics(), original.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(ifExeE.ooooOooo(new byte[]{}, 255));
            }
            return resources;
        }

        private static Resources createWithFallbackC(Resources original, AssetManager assets) {
            try {
                return createViaReflectionC(original, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallbackResources(original, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        public static Resources createResourcesC(Resources original, AssetManager assets) {
            return createWithFallbackC(original, assets);
        }
    }

    /**
     * Same chain as the other reflection factories, except that this one prints no stack traces
     * when a step fails.
     */
    public static final class ResourcesViaReflectionD {
        private static Resources createViaReflectionD(Resources original, AssetManager assets) {
            Resources resources = (Resources) ReflectUtils.createInstanceByName(ooooOooo.ooooOooo(new byte[]{}, 68), assets, original.getDisplayMetrics(), original.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(ooooOooo.ooooOooo(new byte[]{}, 24));
            }
            return resources;
        }

        private static Resources createWithFallbackD(Resources original, AssetManager assets) {
            try {
                return createViaReflectionD(original, assets);
            } catch (Exception e) {
                try {
                    return FallbackResourcesFactory.createFallbackResources(original, assets);
                } catch (Exception e2) {
                    return new Resources(assets, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        public static Resources createResourcesD(Resources original, AssetManager assets) {
            return createWithFallbackD(original, assets);
        }
    }

    /**
     * Same three-step chain as ResourcesViaReflectionB, but it constructs a different class name.
     */
    public static final class ResourcesViaReflectionE {
        private static Resources createViaReflectionE(Resources original, AssetManager assets) {
            Resources resources = (Resources) ReflectUtils.createInstanceByName(ooooOooo.ooooOooo(new byte[]{}, 118), assets, original.getDisplayMetrics(), original.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(ifExeE.ooooOooo(new byte[]{}, 135));
            }
            return resources;
        }

        private static Resources createWithFallbackE(Resources original, AssetManager assets) {
            try {
                return createViaReflectionE(original, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallbackResources(original, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        public static Resources createResourcesE(Resources original, AssetManager assets) {
            return createWithFallbackE(original, assets);
        }
    }

    /**
     * Constructs by name like the other factories, then applies two extra steps to the new
     * instance. If either extra step fails, it is only logged and the instance is still returned,
     * so only a failed construction falls back.
     */
    public static final class PackageBoundResourcesFactory {
        private static Resources createPackageBoundResources(Context context, Resources original, AssetManager assets) {
            Resources resources = (Resources) ReflectUtils.createInstanceByName(ooooOooo.ooooOooo(new byte[]{}, 137), assets, original.getDisplayMetrics(), original.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(ooooOooo.ooooOooo(new byte[]{}, 77));
            }
            try {
                // Passes the host's package name to a method on the new instance. Failure here
                // does not skip the field copy that follows.
                ReflectUtils.invokeMethod(resources, ooooOooo.ooooOooo(new byte[]{}, 227), context.getPackageName());
            } catch (Exception th) {
                PluginLog.error(ifExeE.ooooOooo(new byte[]{}, 123), ifExeE.ooooOooo(new byte[]{}, 124), th);
            }
            try {
                // Copies a value from the original resources onto the new instance
                Object fieldValue = ReflectUtils.getFieldValue(original, ooooOooo.ooooOooo(new byte[]{}, 148));
                ReflectUtils.setFieldValue(resources, ooooOooo.ooooOooo(new byte[]{}, 25), fieldValue);
                // Returns the instance here, and the catch below returns the same instance, so a
                // failed field copy still leaves it usable without the copied value.
                return resources;
            } catch (Exception th2) {
                PluginLog.error(ooooOooo.ooooOooo(new byte[]{}, 195), ifExeE.ooooOooo(new byte[]{}, 235), th2);
                return resources;
            }
        }

        /**
         * Receives only failures from construction or the null check in
         * createPackageBoundResources, because that method catches errors from its later steps
         * itself.
         */
        private static Resources createWithFallbackF(Context context, Resources original, AssetManager assets) {
            try {
                return createPackageBoundResources(context, original, assets);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallbackResources(original, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        public static Resources createPackageBoundResourcesPublic(Context context, Resources original, AssetManager assets) {
            return createWithFallbackF(context, original, assets);
        }
    }

    public static final class FallbackResourcesFactory {
        // Instantiates the same class as the original resources, or plain Resources on failure
        private static Resources createPlainResources(Resources original, AssetManager assets) {
            try {
                Resources res = (Resources) ReflectUtils.createInstance(original.getClass(), assets, original.getDisplayMetrics(), original.getConfiguration());
                // The null result is forced into the catch below, so callers always get a non-null
                // Resources.
                if (res == null) {
                    throw new RuntimeException(ooooOooo.ooooOooo(new byte[]{}, 75));
                }
                return res;
            } catch (Exception e) {
                // Also covers classes that have no constructor taking the assets, metrics and
                // configuration, which reflection reports as an exception.
                return new Resources(assets, original.getDisplayMetrics(), original.getConfiguration());
            }
        }

        /**
         * Used both as a direct branch of createResourcesForType and as the second step of every
         * nested factory.
         */
        public static Resources createFallbackResources(Resources original, AssetManager assets) {
            return createPlainResources(original, assets);
        }
    }
}
