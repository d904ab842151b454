// Stand-in for the Kuaishou SDK class PluginManager: the plugin facade, over the tree's SolderManager.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.ext.listener.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.PluginInfo;
import com.kwad.library.solder.lib.request.PluginRequest;

public final class PluginManager {
    public static PluginLoader getPluginLoader(Context context, String name) {
        PluginModel plugin = SolderManager.getInstance().getPlugin(context, name);
        return plugin instanceof PluginLoader ? (PluginLoader) plugin : null;
    }

    public static void loadPlugin(Context context, PluginInfo info, PluginLoadListener listener) {
        SolderManager.getInstance().loadPlugin(context, new PluginRequest(info), listener);
    }
}
