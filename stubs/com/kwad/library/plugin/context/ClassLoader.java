// Stand-in for the Kuaishou SDK class ClassLoader (only the members the tree uses).
package com.kwad.library.plugin.context;

public class ClassLoader {
}
