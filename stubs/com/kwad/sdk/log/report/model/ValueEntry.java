// Stand-in for the Kuaishou SDK class ValueEntry (only the members the tree uses).
package com.kwad.sdk.log.report.model;

public class ValueEntry extends com.kwad.sdk.core.response.base.BaseJsonModel {
    public String name;
    public String value;
}
