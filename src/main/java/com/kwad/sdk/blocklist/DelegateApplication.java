/*
 * Presents an Application whose resource-side lookups come from a PluginContextWrapper while
 * component and lifecycle operations go to a real host Application. Assets, resources, the class
 * loader and the application context are answered by the wrapper, so code holding this object sees
 * the wrapper's ResourceManager-backed resources. Starting activities and services, binding,
 * broadcasting and registering lifecycle callbacks are forwarded to the wrapped Application. The
 * constructor installs the wrapper as this object's base context before any inherited
 * ContextWrapper method can be reached.
 */
package com.kwad.sdk.blocklist;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

public final class DelegateApplication extends Application implements DelegateContext {
    /**
     * The real host Application; it receives every component, broadcast and lifecycle call, and
     * getDelegatedContext hands it back.
     */
    private final Application baseApplication;
    /**
     * Source of resources, assets, class loader and application context; it is also installed as
     * this object's base context.
     */
    private final PluginContextWrapper baseWrapper;

    @Override // android.content.ContextWrapper
    public final void setTheme(int i) {
        this.baseApplication.setTheme(i);
    }

    @Override // android.content.ContextWrapper
    public final void startActivity(Intent intent) {
        this.baseApplication.startActivity(intent);
    }

    public DelegateApplication(Application application, PluginContextWrapper pluginContextWrapper) {
        this.baseApplication = application;
        this.baseWrapper = pluginContextWrapper;
        try {
            // Writes the wrapper by reflection into a field of this object named by a decoded
            // string, bypassing attachBaseContext; any Throwable from that write falls through to
            // the attach call below with the same wrapper.
            ReflectUtils.setFieldByName(this, StringDecoder.decode(new byte[]{}, 104), pluginContextWrapper);
        } catch (Throwable unused) {
            // Standard ContextWrapper attach, which throws if a base context is already set; it is
            // reached only when the reflective write threw.
            attachBaseContext(pluginContextWrapper);
        }
    }

    @Override // android.content.ContextWrapper
    public final boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return this.baseApplication.bindService(intent, serviceConnection, i);
    }

    @Override // android.content.ContextWrapper
    public final Context getApplicationContext() {
        // Asks the wrapper rather than the host, so the result may be a DelegateApplication cached
        // by the wrapper instead of the raw host Application.
        return this.baseWrapper.getApplicationContext();
    }

    @Override // android.content.ContextWrapper
    public final AssetManager getAssets() {
        return this.baseWrapper.getAssets();
    }

    @Override // android.content.ContextWrapper
    public final ClassLoader getClassLoader() {
        return this.baseWrapper.getClassLoader();
    }

    @Override // com.kwad.sdk.blocklist.DelegateContext
    @NonNull
    public final Context getDelegatedContext() {
        // Unwraps to the host Application for callers that need the real object rather than this
        // facade.
        return this.baseApplication;
    }

    @Override // android.content.ContextWrapper
    public final Resources getResources() {
        return this.baseWrapper.getResources();
    }

    @Override // android.content.ContextWrapper
    public final void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // Callbacks are registered on the host, so they fire for the host's activities and are
        // removed through the matching unregister call below.
        this.baseApplication.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override // android.content.ContextWrapper
    public final void sendBroadcast(Intent intent) {
        this.baseApplication.sendBroadcast(intent);
    }

    @Override // android.content.ContextWrapper
    public final void startActivities(Intent[] intentArr) {
        this.baseApplication.startActivities(intentArr);
    }

    @Override // android.content.ContextWrapper
    @Nullable
    public final ComponentName startService(Intent intent) {
        return this.baseApplication.startService(intent);
    }

    @Override // android.content.ContextWrapper
    @Nullable
    @RequiresApi(api = 26)
    public final ComponentName startForegroundService(Intent intent) {
        // Forwarded without a version check; the annotation leaves the API 26 check to callers,
        // because older platforms lack this method.
        return this.baseApplication.startForegroundService(intent);
    }

    @Override // android.content.ContextWrapper
    public final boolean stopService(Intent intent) {
        return this.baseApplication.stopService(intent);
    }

    @Override // android.content.ContextWrapper
    public final void unbindService(ServiceConnection serviceConnection) {
        this.baseApplication.unbindService(serviceConnection);
    }

    @Override // android.content.ContextWrapper
    public final void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.baseApplication.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override // android.content.ContextWrapper
    public final void startActivities(Intent[] intentArr, @Nullable Bundle bundle) {
        this.baseApplication.startActivities(intentArr, bundle);
    }

    @Override // android.content.ContextWrapper
    public final void startActivity(Intent intent, @Nullable Bundle bundle) {
        this.baseApplication.startActivity(intent, bundle);
    }
}
