// Stand-in for the Kuaishou SDK class HttpResponseNestedInfo (only the members the tree uses): the same model as
// com.kwad.sdk.core.webview.http.model.HttpResponseNestedInfo, read and written by the same parser.
package com.kwad.sdk.core.webview.resource.model;

public class HttpResponseNestedInfo extends com.kwad.sdk.core.webview.http.model.HttpResponseNestedInfo {
}
