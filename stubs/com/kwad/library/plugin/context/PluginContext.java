// Stand-in for the Kuaishou SDK class PluginContext (only the members the tree uses).
package com.kwad.library.plugin.context;

public interface PluginContext {
    default ClassLoader getClassLoader() {return null;}
    default android.content.Context getDelegatedContext() {return null;}
}
