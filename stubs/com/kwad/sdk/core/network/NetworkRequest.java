// Stand-in for the Kuaishou SDK class NetworkRequest (only the members the tree uses).
package com.kwad.sdk.core.network;

public class NetworkRequest {
}
