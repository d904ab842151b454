// Stand-in for the Kuaishou SDK class RequestSender (only the members the tree uses).
package com.kwad.sdk.report;

public class RequestSender {
    public static Object encodeBody(String a0) {return null;}
    public static void signRequest(String a0, java.util.Map<java.lang.String,java.lang.String> a1, String a2) {}
}
