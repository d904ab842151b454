// Stand-in for the Kuaishou SDK class IntConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    public IntConfigItem() {}
    public IntConfigItem(String a0, int a1) {}
}
