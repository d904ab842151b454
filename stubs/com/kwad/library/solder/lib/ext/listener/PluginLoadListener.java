// Stand-in for the Kuaishou SDK class PluginLoadListener of the request API: the loader's events under its names.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.request.PluginRequest;

public class PluginLoadListener extends com.kwad.library.solder.lib.ext.PluginLoadListener<PluginModel, PluginRequest> {
    public void onSuccess(PluginTask task, PluginModel plugin) {}
    public void onFail(PluginTask task, PluginError error) {}
    public void onPreUpdate(PluginTask task) {}
    public void onPostUpdate(PluginTask task) {}
    public void onPostLoad(PluginTask task) {}
    @Override public void onLoaded(PluginRequest r, PluginModel p) {onSuccess(r, p);}
    @Override public void onError(PluginRequest r, PluginError e) {onFail(r, e);}
    @Override public void onDownloadStart(PluginRequest r) {onPreUpdate(r);}
    @Override public void onComplete(PluginRequest r) {onPostLoad(r);}
}
