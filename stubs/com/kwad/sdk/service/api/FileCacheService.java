// Stand-in for the Kuaishou SDK class FileCacheService (only the members the tree uses).
package com.kwad.sdk.service.api;

public class FileCacheService {
    public void fetchFile(boolean a0, String a1, String a2, String a3) {}
    public java.io.File getCachedFile(String a0) {return null;}
}
