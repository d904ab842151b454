// Stand-in for the Kuaishou SDK class T (only the members the tree uses).
package com.kwad.library.b;

public class T {
}
