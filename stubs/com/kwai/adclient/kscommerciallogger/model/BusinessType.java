// Stand-in for the Kuaishou SDK class BusinessType (only the members the tree uses).
package com.kwai.adclient.kscommerciallogger.model;

public class BusinessType {
    public static Object AD_INTERSTITIAL;
    public static Object OTHER;
    public static Object REFLECT;
}
