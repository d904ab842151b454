// Stand-in for the Kuaishou SDK class b_2 (only the members the tree uses).
package com.kwad.sdk.core;

public interface b_2 {
}
