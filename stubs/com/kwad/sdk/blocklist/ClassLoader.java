// Stand-in for the Kuaishou SDK class ClassLoader (only the members the tree uses).
package com.kwad.sdk.blocklist;

public class ClassLoader {
}
