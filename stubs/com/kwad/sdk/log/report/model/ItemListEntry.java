// Stand-in for the Kuaishou SDK class ItemListEntry (only the members the tree uses).
package com.kwad.sdk.log.report.model;

public class ItemListEntry extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String key;
    public int value;
}
