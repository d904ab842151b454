// Stand-in for the Kuaishou SDK class StringConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class StringConfigItem {
    public StringConfigItem() {}
    public StringConfigItem(String a0, Object a1) {}
    public StringConfigItem(String a0, String a1) {}
}
