// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.library.solder.lib.b;

public class a_2 {
}
