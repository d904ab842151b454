// Stand-in for the Kuaishou SDK class LogCategory (only the members the tree uses).
package com.kwai.adclient.kscommerciallogger.model;

public class LogCategory {
    public static Object DEFAULT;
}
