// Stand-in for the Kuaishou SDK class ExceptionReporter (only the members the tree uses).
package com.kwad.sdk.service;

public class ExceptionReporter {
    public static void gatherException(Exception a0) {}
}
