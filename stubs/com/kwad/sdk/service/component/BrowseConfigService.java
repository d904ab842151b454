// Stand-in for the Kuaishou SDK class BrowseConfigService (only the members the tree uses).
package com.kwad.sdk.service.component;

public class BrowseConfigService {
    public boolean isBrowseDisabled() {return false;}
}
