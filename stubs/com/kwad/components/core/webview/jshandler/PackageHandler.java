// Stand-in for the Kuaishou SDK class PackageHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class PackageHandler {
    public static class PackageParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String packageName;
    }
}
