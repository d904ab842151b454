// Stand-in for the Kuaishou SDK class DownloadPathHelper (only the members the tree uses).
package com.kwad.sdk.core.download;

public class DownloadPathHelper {
    public static String getDownloadFilePath(com.kwad.sdk.core.response.model.AdInfo a0) {return null;}
}
