/*
 * Fills a slice of a byte array from a stream, reading repeatedly until it is full and throwing
 * EOFException if the stream ends first.
 */
package com.bytedance.pangle.res.zip;

import com.stringfog.decode.StringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ByteStreams {
    private static <T> T checkNotNull(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    public static void readFully(InputStream in, byte[] b, int off, int len) throws IOException {
        checkNotNull(in);
        checkNotNull(b);
        int total = 0;
        if (len < 0) {
            throw new IndexOutOfBoundsException(String.format(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 100), len));
        } else {
            int end = off + len;
            int length = b.length;
            // end < off catches overflow of off + len; e.g. off 2, len 3 into a 4-byte array gives
            // end 5 and throws.
            if (off < 0 || end < off || end > length) {
                throw new IndexOutOfBoundsException("" + off + end + length);
            }
            int read;
            // Reads may return fewer bytes than asked, so the loop requests the remainder until
            // done or -1; a zero length reads nothing.
            for (; total < len; total += read) {
                read = in.read(b, off + total, len - total);
                if (read == -1) {
                    break;
                }
            }

            if (total != len) {
                throw new EOFException(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 229) + total + app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 62) + len + StringDecoder.decrypt(new byte[]{}, 187));
            }
        }
    }
}
