// Stand-in for the Kuaishou SDK class KsInitConfigService (only the members the tree uses).
package com.kwad.sdk.service.api;

public class KsInitConfigService {
    public boolean isInitEnabled() {return false;}
}
