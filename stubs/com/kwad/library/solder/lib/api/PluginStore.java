// Stand-in for the Kuaishou SDK interface PluginStore (only the members the tree uses).
package com.kwad.library.solder.lib.api;

import com.kwad.library.solder.lib.ext.PluginError;

public interface PluginStore {
    String install(PluginModel a0) throws PluginError.InstallError;
    void checkFreeSpace() throws java.io.IOException;
    String getVersionPath(String a0, String a1);
    void deleteByName(String a0);
    String getPathByName(String a0);
    void deleteVersion(String a0, String a1);
    boolean verifyPlugin(String a0, String a1, String a2);
    java.io.File createCacheFile(String a0, boolean a1) throws java.io.IOException;
}
