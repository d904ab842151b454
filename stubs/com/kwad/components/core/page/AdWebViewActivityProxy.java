// Stand-in for the Kuaishou SDK class AdWebViewActivityProxy (only the members the tree uses).
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public static void launch(android.content.Context a0, com.kwad.sdk.core.response.model.AdTemplate a1) {}
}
