// Stand-in for the Kuaishou SDK class ObiwanInitConfig (only the members the tree uses).
package com.kwad.components.offline.obiwan;

public class ObiwanInitConfig {
    public void onSuccess(boolean a0) {}
}
