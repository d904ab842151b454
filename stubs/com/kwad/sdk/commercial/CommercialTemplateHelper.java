// Stand-in for the Kuaishou SDK class CommercialTemplateHelper (only the members the tree uses).
package com.kwad.sdk.commercial;

public class CommercialTemplateHelper {
    public static Object getAdType(Object a0) {return null;}
    public static Object mapErrorCode(int a0) {return null;}
}
