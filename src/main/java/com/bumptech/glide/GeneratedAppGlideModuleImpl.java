/*
 * Forwards Glide's two setup calls to one app.factory.BaseListFragment instance. It turns off
 * manifest module parsing and excludes no module classes.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor makes for the app's AppGlideModule (app.factory.BaseListFragment); Glide loads it by this name. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created together with this object, and both applyOptions and registerComponents go to this
     * same instance.
     */
    private final app.factory.BaseListFragment appGlideModule = new app.factory.BaseListFragment();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for modules, so only the setup forwarded
        // above applies.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no module classes.
        return Collections.emptySet();
    }
}
