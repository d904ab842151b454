// Stand-in for the Kuaishou SDK class BlockMonitorController (only the members the tree uses).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockMonitorController {
    public static void init(Object a0) {}
}
