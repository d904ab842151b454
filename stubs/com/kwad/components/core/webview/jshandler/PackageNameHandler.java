// Stand-in for the Kuaishou SDK class PackageNameHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class PackageNameHandler {
    public static class PackageNameInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String packageName;
    }
}
