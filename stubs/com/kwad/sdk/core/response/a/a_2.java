// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.response.a;

public class a_2 extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
}
