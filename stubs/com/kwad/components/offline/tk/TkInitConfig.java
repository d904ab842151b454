// Stand-in for the Kuaishou SDK class TkInitConfig (only the members the tree uses).
package com.kwad.components.offline.tk;

public class TkInitConfig {
    public void onError(int a0) {}
    public void onSuccess(boolean a0) {}
}
