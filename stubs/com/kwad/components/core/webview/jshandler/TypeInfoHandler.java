// Stand-in for the Kuaishou SDK class TypeInfoHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class TypeInfoHandler {
    public static class TypeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int subType;
        public int type;
    }
}
