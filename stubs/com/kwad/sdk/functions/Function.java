// Stand-in for the Kuaishou SDK class Function (only the members the tree uses).
package com.kwad.sdk.functions;

public class Function {
    public Object apply(Object a0) {return null;}
}
