// Stand-in for the Kuaishou SDK class DexLoaderWrapper (only the members the tree uses): a class loader over the host's.
package com.kwad.library.plugin.loader;

public class DexLoaderWrapper extends ClassLoader {
    public DexLoaderWrapper(dalvik.system.BaseDexClassLoader a0) {super(a0);}
}
