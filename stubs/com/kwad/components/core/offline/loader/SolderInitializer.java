// Stand-in for the Kuaishou SDK class SolderInitializer (only the members the tree uses).
package com.kwad.components.core.offline.loader;

public class SolderInitializer {
}
