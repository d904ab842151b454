// Stand-in for the Kuaishou SDK class PluginConfigService (only the members the tree uses).
package com.kwad.sdk.service.api;

public class PluginConfigService {
    public boolean getLoadFlags() {return false;}
    public boolean isPluginEnabled() {return false;}
}
