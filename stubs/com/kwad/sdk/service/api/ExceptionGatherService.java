// Stand-in for the Kuaishou SDK class ExceptionGatherService (only the members the tree uses).
package com.kwad.sdk.service.api;

public class ExceptionGatherService {
    public void gatherException(Object a0) {}
}
