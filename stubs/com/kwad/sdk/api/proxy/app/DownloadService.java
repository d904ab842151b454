// Stand-in for the Kuaishou SDK class DownloadService (only the members the tree uses).
package com.kwad.sdk.api.proxy.app;

public class DownloadService {
}
