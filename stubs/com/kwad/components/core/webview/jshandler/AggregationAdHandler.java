// Stand-in for the Kuaishou SDK class AggregationAdHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AggregationAdHandler {
    public interface AdSelectListener {
        void onAdSelected(com.kwad.sdk.core.response.model.AdTemplate a0);
    }
}
