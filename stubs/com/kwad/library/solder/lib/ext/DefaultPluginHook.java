// Stand-in for the Kuaishou SDK class DefaultPluginHook (only the members the tree uses).
package com.kwad.library.solder.lib.ext;

public class DefaultPluginHook {
}
