/*
 * Loads and holds, once per process, the Resources and class loader that plugin contexts use. init
 * acts only when the init and plugin configuration services allow it. loadPluginResources then
 * reaches into an SDK object found by reflection, replaces its Resources field with a
 * ResourcesWrapper over plugin and host resources, and records all three. The manager is marked
 * initialized whether or not loading succeeded, and getResources and getClassLoader return null
 * until a load has succeeded. Errors are passed to ExceptionGatherService rather than thrown.
 */
package com.kwad.sdk.blocklist;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.crypt.strings.codec.impl.CryptStringDecoder;
import com.decoder.strings.StringDecoder;
import com.kwad.library.resources.ResourceLoader;
import com.kwad.sdk.api.core.IKsAdSDK;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionGatherService;
import com.kwad.sdk.service.api.KsInitConfigService;
import com.kwad.sdk.service.api.PluginConfigService;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.ResourceFileUtils;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class ResourceManager {
    private Resources hostResources;
    private ClassLoader pluginClassLoader;
    private boolean pluginEnabled;
    private Resources pluginResources;
    /**
     * Set at the end of init even when loading failed or threw, so a failed load is not retried.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * What getResources returns and PluginContextWrapper serves; it is null until
     * loadPluginResources succeeds.
     */
    private ResourcesWrapper resourcesWrapper;

    private static boolean isPluginEnabled() {
        return ServiceProvider.get(PluginConfigService.class).isPluginEnabled();
    }

    private static boolean getLoadFlags() {
        return ServiceProvider.get(PluginConfigService.class).getLoadFlags();
    }

    private boolean loadPluginResources() {
        try {
            Context context = ServiceProvider.getContext();
            // An unsupported context is reported as an IllegalArgumentException and ends the load
            // before any field is touched.
            if (!ThemeUtils.isSupported(context)) {
                ServiceProvider.get(ExceptionGatherService.class).gatherException(new IllegalArgumentException(CryptStringDecoder.decode(new byte[]{}, 50)));
                return false;
            }
            // initialize=false defers static initialization, though invoking the static method
            // below initializes the class anyway.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 137), false, getClass().getClassLoader());
            // A no-argument static method supplies the instance whose fields are scanned.
            Object objInvoke = cls.getDeclaredMethod(CryptStringDecoder.decode(new byte[]{}, 170), new Class[0]).invoke(null, new Object[0]);
            Field[] declaredFields = cls.getDeclaredFields();
            int length = declaredFields.length;
            int i = 0;
            while (i < length) {
                Field field = declaredFields[i];
                // Fields of the SDK interface, Context or AtomicBoolean types are skipped. For
                // example, with fields typed Context, A and B, where A is null and B's class has a
                // Resources field, Context is skipped, A is skipped as null, and B's field is
                // replaced.
                if (field.getType() != IKsAdSDK.class && field.getType() != Context.class && field.getType() != AtomicBoolean.class) {
                    Object fieldValue = ReflectUtils.getFieldValue(field, objInvoke);
                    if (fieldValue != null) {
                        // Only the first Resources-typed field of the first matching holder is
                        // used, because the return inside ends the whole scan.
                        for (Field field2 : fieldValue.getClass().getDeclaredFields()) {
                            if (field2.getType() == Resources.class) {
                                field2.setAccessible(true);
                                Resources resources = null;
                                // Resources are built from a resource file in storage when a path
                                // exists; an empty path leaves resources null.
                                String filePath = StorageDirs.getFilePath(context, ResourceFileUtils.getResourceFileName(context));
                                if (!TextUtils.isEmpty(filePath)) {
                                    resources = ResourceLoader.createResources(context, context.getResources(), filePath);
                                    Logger2.d(StringDecoder.decode(new byte[]{}, 106), CryptStringDecoder.decode(new byte[]{}, 248));
                                } else {
                                    Logger2.d(CryptStringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 22));
                                }
                                // This also covers createResources returning null, falling back to
                                // the value already held in the field.
                                if (resources == null) {
                                    resources = (Resources) field2.get(fieldValue);
                                }
                                Resources resources2 = context.getResources();
                                // Swap the held Resources for a wrapper over the plugin and host resources
                                ResourcesWrapper resourcesWrapper = new ResourcesWrapper(resources, resources2);
                                // Written before the fields below, so if this write throws, the
                                // manager's state stays unset and the catch returns false.
                                ReflectUtils.setFieldValue(field2, fieldValue, resourcesWrapper);
                                this.hostResources = resources2;
                                this.pluginResources = resources;
                                this.resourcesWrapper = resourcesWrapper;
                                return true;
                            }
                        }
                    }
                }
                i++;
            }
            // No scanned holder had a Resources field, so nothing was replaced.
            return false;
        } catch (Throwable th) {
            ServiceProvider.get(ExceptionGatherService.class).gatherException(th);
            return false;
        }
    }

    public final boolean isInitialized() {
        return this.initialized.get();
    }

    public final ClassLoader getClassLoader() {
        return this.pluginClassLoader;
    }

    public final Resources getResources() {
        return this.resourcesWrapper;
    }

    public final void init() {
        // Returns early once initialized, so configuration changes after the first call have no
        // effect.
        if (this.initialized.get()) {
            return;
        }
        try {
            // When init is disabled neither branch runs, pluginEnabled keeps its default false,
            // and the manager is still marked initialized.
            if (ServiceProvider.get(KsInitConfigService.class).isInitEnabled()) {
                if (isPluginEnabled() && loadPluginResources()) {
                    // The loader that loaded this class becomes the plugin class loader, set only
                    // after the resources loaded.
                    this.pluginClassLoader = getClass().getClassLoader();
                    ContextUtils.setLoadFlags(getLoadFlags());
                    Logger2.d(StringDecoder.decode(new byte[]{}, 201), toString());
                    this.pluginEnabled = true;
                } else {
                    this.pluginEnabled = false;
                }
            }
        } catch (Throwable th) {
            ServiceProvider.get(ExceptionGatherService.class).gatherException(th);
        }
        this.initialized.set(true);
    }

    @Override
    @NonNull
    public String toString() {
        // Debug text of the three Resources objects and the enabled flag, logged after a
        // successful init.
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 48)).append(this.hostResources).append(StringDecoder.decode(new byte[]{}, 170)).append(this.pluginResources).append(CryptStringDecoder.decode(new byte[]{}, 121)).append(this.resourcesWrapper).append(CryptStringDecoder.decode(new byte[]{}, 171)).append(this.pluginEnabled).append('}').toString();
    }

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, so the class-loading rules make the single
         * instance lazy and thread-safe.
         */
        private static final ResourceManager INSTANCE = new ResourceManager();

        public static ResourceManager getInstance() {
            return INSTANCE;
        }
    }

    public static ResourceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private ResourceManager() {
    }
}
