// Stand-in for the Kuaishou SDK class Base64Codec (only the members the tree uses).
package com.kwad.sdk.core.crypto;

public class Base64Codec {
    public static com.kwad.sdk.core.crypto.Base64Codec.Instance getInstance() {return null;}
    public static class Instance {
        public byte[] decode(String a0) {return null;}
    }
}
