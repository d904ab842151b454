// Stand-in for the Kuaishou SDK's download listener m (only the members the tree uses).
package com.kwad.framework.filedownloader;

public class m {
    public void a(a_2 a0, Throwable a1) {}
    public void c(a_2 a0) {}
}
