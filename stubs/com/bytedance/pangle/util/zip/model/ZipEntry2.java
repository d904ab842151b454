package com.bytedance.pangle.util.zip.model;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ZipEntry2 {
    public String name;
    public int method;
    public int flags;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int centralExtraLength;
    /** The local header's extra field length. */
    public int extraLength;
    public long offset;

    public long headerLength() { return 30 + name.getBytes(java.nio.charset.StandardCharsets.UTF_8).length + extraLength; }

    /** The data descriptor after the data, present when bit 3 of the flags is set. */
    public long trailerLength() { return (flags & 8) != 0 ? 16 : 0; }

    public long totalLength() { return headerLength() + compressedSize + trailerLength(); }
}
