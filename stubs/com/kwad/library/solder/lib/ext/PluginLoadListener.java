// Stand-in for the Kuaishou SDK class PluginLoadListener (only the members the tree uses): told how a plugin task goes.
package com.kwad.library.solder.lib.ext;

public class PluginLoadListener<P, R> {
    public void onPrepared(R a0) {}
    public void onDownloadStart(R a0) {}
    public void onComplete(R a0) {}
    public void onLoaded(R a0, P a1) {}
    public void onError(R a0, PluginError a1) {}
    public void onCanceled(R a0) {}
    public static class ResultHolder<T> {
    }
}
