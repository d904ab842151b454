// Stand-in for the Kuaishou SDK class ConfigFactory (only the members the tree uses).
package com.kwad.sdk.core;

public class ConfigFactory {
    public com.kwad.sdk.core.JsonModel create() {return null;}
}
