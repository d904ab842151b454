// Stand-in for the Kuaishou SDK class InstallStat (only the members the tree uses).
package com.kwad.sdk.install.cache.stat;

public class InstallStat {
    public static int getCount() {return 0;}
}
