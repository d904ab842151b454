// Stand-in for the Kuaishou SDK class LoadCallbackAdapter (only the members the tree uses): passes each event on.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginLoadListener;

public class LoadCallbackAdapter<P, R> extends PluginLoadListener<P, R> {
    private final PluginLoadListener<P, R> target;
    public LoadCallbackAdapter(PluginLoadListener<P, R> a0, PluginLoadListener.ResultHolder<?> a1) {target = a0;}
    @Override public void onPrepared(R r) {if (target != null) target.onPrepared(r);}
    @Override public void onDownloadStart(R r) {if (target != null) target.onDownloadStart(r);}
    @Override public void onComplete(R r) {if (target != null) target.onComplete(r);}
    @Override public void onLoaded(R r, P p) {if (target != null) target.onLoaded(r, p);}
    @Override public void onError(R r, PluginError e) {if (target != null) target.onError(r, e);}
    @Override public void onCanceled(R r) {if (target != null) target.onCanceled(r);}
}
