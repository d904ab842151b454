// Stand-in for the Kuaishou SDK class BooleanConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem {
    public BooleanConfigItem() {}
    public BooleanConfigItem(String a0, boolean a1) {}
}
