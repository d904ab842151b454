// Stand-in for the Kuaishou SDK class ContextService (only the members the tree uses).
package com.kwad.sdk.service.component;

public class ContextService {
    public android.content.Context getContext() {return com.kwad.sdk.service.ServiceProvider.getContext();}
}
