// Stand-in for the Kuaishou SDK class SdkLogger (only the members the tree uses).
package com.kwad.sdk.core.log;

public class SdkLogger {
    public static void setLogger(Object a0) {}
}
