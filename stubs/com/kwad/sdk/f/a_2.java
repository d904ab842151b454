// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.f;

public class a_2<T> {
    public void accept(Object a0) {}
}
