// Stand-in for the Kuaishou SDK class ServiceProvider (only the members the tree uses): hands out the app context
// KsAdSDK.init gives it and one instance of each service stand-in asked for.
package com.kwad.sdk.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static android.content.Context context;
    public static void init(android.content.Context a0) {context = a0.getApplicationContext();}
    public static <T> T get(Class<T> a0) {
        return a0.cast(SERVICES.computeIfAbsent(a0, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
    public static android.content.Context getAppContext() {return context;}
    public static android.content.Context getContext() {return context;}
    public static void reportSdkCaughtException(Throwable a0) {}
}
