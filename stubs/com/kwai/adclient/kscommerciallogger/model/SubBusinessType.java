// Stand-in for the Kuaishou SDK class SubBusinessType (only the members the tree uses).
package com.kwai.adclient.kscommerciallogger.model;

public class SubBusinessType {
    public static Object OTHER;
    public static Object REALTIME;
}
