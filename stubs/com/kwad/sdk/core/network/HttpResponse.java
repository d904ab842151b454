// Stand-in for the Kuaishou SDK class HttpResponse (only the members the tree uses).
package com.kwad.sdk.core.network;

public class HttpResponse {
    public Object body;
    public int code;
    public Object exception;
    public int httpCode;
}
