// Stand-in for the Kuaishou SDK class SdkExceptionReporter (only the members the tree uses).
package com.kwad.components.core.crash;

public class SdkExceptionReporter {
    public static void reportSdkCaughtException(Throwable a0) {}
}
