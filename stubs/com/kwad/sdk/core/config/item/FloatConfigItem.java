// Stand-in for the Kuaishou SDK class FloatConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class FloatConfigItem {
    public FloatConfigItem() {}
    public FloatConfigItem(String a0, float a1) {}
}
