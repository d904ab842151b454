// Stand-in for the Kuaishou SDK class LogConfig (only the members the tree uses).
package com.kwad.sdk.core.log;

public class LogConfig {
    public static Boolean isDebug = Boolean.FALSE;
}
