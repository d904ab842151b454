// Stand-in for the Kuaishou SDK class SecretKeys (only the members the tree uses).
package com.kwad.sdk.utils;

public class SecretKeys {
    public static String getKey(int a0) {return null;}
}
