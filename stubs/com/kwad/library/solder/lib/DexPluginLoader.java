// Stand-in for the Kuaishou SDK class DexPluginLoader (only the members the tree uses): a plugin held in a dex file.
package com.kwad.library.solder.lib;

public class DexPluginLoader extends com.kwad.library.solder.lib.api.PluginModel {
    public DexPluginLoader(String a0) {super(a0);}
    @Override
    public void doLoad(android.content.Context a0, String a1) throws com.kwad.library.solder.lib.ext.PluginError.LoadError {}
}
