// Stand-in for the Kuaishou SDK class TripleValueParams (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.status;

public class TripleValueParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
