// Stand-in for the Kuaishou SDK class LoggerRegistrar (only the members the tree uses).
package com.kwad.sdk.commercial.log;

public class LoggerRegistrar {
    public static void register() {}
}
