// Stand-in for the Kuaishou SDK class DefaultPluginHook (only the members the tree uses): tells the task's listener.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DefaultPluginHook {
    public void onPrepared(PluginTask t) {if (t.getListener() != null) t.getListener().onPrepared(t);}
    public void onDownloadStart(PluginTask t) {if (t.getListener() != null) t.getListener().onDownloadStart(t);}
    public void onComplete(PluginTask t) {if (t.getListener() != null) t.getListener().onComplete(t);}
    public void onLoaded(PluginTask t, PluginModel p) {if (t.getListener() != null) t.getListener().onLoaded(t, p);}
    public void onError(PluginTask t, PluginError e) {if (t.getListener() != null) t.getListener().onError(t, e);}
    public void onCanceled(PluginTask t) {if (t.getListener() != null) t.getListener().onCanceled(t);}
}
