// Stand-in for the Kuaishou SDK class Crypto (only the members the tree uses).
package com.kwad.sdk.core.crypto;

public interface Crypto {
    default void addHeaders(java.util.Map<String, String> a0) {}
    default void addSign(String a0, java.util.Map<String, String> a1, String a2) {}
    default String encrypt(String a0) {return null;}
    default String getResponseData(String a0) {return null;}
}
