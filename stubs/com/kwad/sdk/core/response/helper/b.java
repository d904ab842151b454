// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.core.response.helper;

public class b {
}
