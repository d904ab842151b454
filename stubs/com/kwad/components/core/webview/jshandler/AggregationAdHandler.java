// Stand-in for the Kuaishou SDK class AggregationAdHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AggregationAdHandler {
    public interface AdSelectListener {
    }
}
