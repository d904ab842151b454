// Stand-in for the Kuaishou SDK class AdHttpResponseListener (only the members the tree uses).
package com.kwad.sdk.export.proxy;

public class AdHttpResponseListener {
}
