// Stand-in for the Kuaishou SDK class Codec (only the members the tree uses).
package com.kwad.sdk.core.crypto;

public class Codec {
    public static com.kwad.sdk.core.crypto.Codec.Decoder decoder() {return null;}
    public static com.kwad.sdk.core.crypto.Codec.Encoder encoder() {return null;}
    public static class Decoder {
        public byte[] decode(byte[] a0) {return null;}
    }
    public static class Encoder {
        public byte[] encode(byte[] a0) {return null;}
    }
}
