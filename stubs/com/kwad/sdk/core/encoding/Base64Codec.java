// Stand-in for the Kuaishou SDK class Base64Codec (only the members the tree uses).
package com.kwad.sdk.core.encoding;

public class Base64Codec {
    public static com.kwad.sdk.core.encoding.Base64Codec.Decoder getDecoder() {return null;}
    public static com.kwad.sdk.core.encoding.Base64Codec.Encoder getEncoder() {return null;}
    public static class Decoder {
        public byte[] decode(String a0) {return null;}
    }
    public static class Encoder {
        public String encodeToString(byte[] a0) {return null;}
    }
}
