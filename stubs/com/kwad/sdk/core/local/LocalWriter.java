// Stand-in for the Kuaishou SDK class LocalWriter (only the members the tree uses).
package com.kwad.sdk.core.local;

public class LocalWriter {
    public static com.kwad.sdk.core.local.LocalWriteResult write(android.content.Context a0, String a1, byte[] a2, String a3) {return null;}
}
