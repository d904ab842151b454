// Stand-in for the Kuaishou SDK class c (only the members the tree uses).
package com.kwad.components.core.i;

public class c {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {return null;}
}
