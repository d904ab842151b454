// Stand-in for the Kuaishou SDK class RequestTask (only the members the tree uses).
package com.kwad.components.core.request;

public class RequestTask {
    public void getTag() {}
}
