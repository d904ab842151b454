// Stand-in for the Kuaishou SDK class ObiwanLogger (only the members the tree uses).
package com.kwad.components.offline.obiwan;

public class ObiwanLogger {
    public ObiwanLogger() {}
    public ObiwanLogger(Object a0) {}
}
