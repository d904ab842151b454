// Stand-in for the Kuaishou SDK class ActivityRule (only the members the tree uses).
package com.kwad.sdk.monitor;

public interface ActivityRule {
    public String subtitle = null;
    public String title = null;
}
