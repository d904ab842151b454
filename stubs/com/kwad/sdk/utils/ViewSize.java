// Stand-in for the Kuaishou SDK class ViewSize (only the members the tree uses).
package com.kwad.sdk.utils;

public class ViewSize {
    public ViewSize() {}
    public ViewSize(int a0, int a1) {}
    public int getHeight() {return 0;}
    public float getHeightValue() {return 0;}
    public float getWidthValue() {return 0;}
}
