// Stand-in for the Kuaishou SDK class WebCloseStatus (only the members the tree uses).
package com.kwad.sdk.commercial.model;

public class WebCloseStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int closeType;
    public boolean interactSuccess;
}
