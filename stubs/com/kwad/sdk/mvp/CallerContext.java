// Stand-in for the Kuaishou SDK class CallerContext (only the members the tree uses).
package com.kwad.sdk.mvp;

public class CallerContext {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
}
