// Stand-in for the Kuaishou SDK class j (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class j {
    public j() {}
    public j(String a0) {}
}
