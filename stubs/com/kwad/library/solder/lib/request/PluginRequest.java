// Stand-in for the Kuaishou SDK class PluginRequest: a plugin task for a library (so) plugin.
package com.kwad.library.solder.lib.request;

import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginInfo;

public class PluginRequest extends PluginTask<PluginModel> {
    public PluginRequest(PluginInfo info) {super(info);}
    @Override public PluginModel createPlugin(String path) {return new DexPluginLoader(path);}
}
