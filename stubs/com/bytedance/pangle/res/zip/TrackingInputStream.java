// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.res.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public abstract class TrackingInputStream extends FilterInputStream {
    protected TrackingInputStream(InputStream in) { super(in); }

    /** Called with the count of every read (-1 at the end of the stream). */
    public abstract void onBytesRead(int n);

    /** Skips like the wrapped stream; a failing skip skips nothing. */
    @Override
    public long skip(long n) {
        try {
            return super.skip(n);
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        onBytesRead(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int n = super.read(buf, off, len);
        onBytesRead(n);
        return n;
    }
}
