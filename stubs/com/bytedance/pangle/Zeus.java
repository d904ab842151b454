// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle;

import android.app.Application;
import com.bytedance.pangle.plugin.Plugin;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class Zeus {
    private static final Map<String, Plugin> PLUGINS = new HashMap<>();

    /** The host application, asked of the running ActivityThread. */
    public static Application getAppApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static synchronized Plugin getPlugin(String packageName) {
        Plugin plugin = PLUGINS.get(packageName);
        if (plugin == null) PLUGINS.put(packageName, plugin = new Plugin(packageName));
        return plugin;
    }
}
