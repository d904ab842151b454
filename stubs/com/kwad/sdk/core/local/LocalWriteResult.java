// Stand-in for the Kuaishou SDK class LocalWriteResult (only the members the tree uses).
package com.kwad.sdk.core.local;

public class LocalWriteResult {
    public static Object FAIL;
    public static Object SUCCESS;
}
