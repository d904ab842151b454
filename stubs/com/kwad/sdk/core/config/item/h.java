// Stand-in for the Kuaishou SDK class h (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class h {
}
