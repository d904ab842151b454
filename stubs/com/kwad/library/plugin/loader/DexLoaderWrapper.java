// Stand-in for the Kuaishou SDK class DexLoaderWrapper (only the members the tree uses).
package com.kwad.library.plugin.loader;

public class DexLoaderWrapper {
    public DexLoaderWrapper() {}
    public DexLoaderWrapper(dalvik.system.BaseDexClassLoader a0) {}
}
