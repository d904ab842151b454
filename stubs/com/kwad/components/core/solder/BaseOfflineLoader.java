// Stand-in for the Kuaishou SDK class BaseOfflineLoader (only the members the tree uses).
package com.kwad.components.core.solder;

public class BaseOfflineLoader {
}
