/*
 * Reads text lines from an input stream through a fixed byte buffer and accepts only US-ASCII.
 * readLine returns the bytes before the next LF, dropping a CR just before it. A line longer than
 * the buffered bytes is collected in a growing byte stream across refills. The fields pos and end
 * bound the unread bytes in buf, and both reading and closing lock on the stream. After close, buf
 * is null and readLine throws IOException; at end of stream fillBuffer throws EOFException, so a
 * last line with no LF is never returned.
 */
package com.kwad.sdk.core.diskcache.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import runtime.strings.support.core.crypt.StringDecoder;
import com.kwad.sdk.crash.utils.Charsets;
import com.kwad.sdk.crash.utils.IoUtils;

public final class LineReader implements Closeable {

    /**
     * Lines longer than these 8192 bytes still work, because readLine copies each full buffer into
     * its overflow stream.
     */
    private static final int DEFAULT_SIZE = 8192;

    private final InputStream in;
    private final Charset charset;

    /**
     * A null buf marks the reader as closed.
     */
    private byte[] buf;
    /**
     * pos is the index of the next unread byte and end is one past the last valid byte, so pos >=
     * end means nothing is buffered.
     */
    private int pos;
    private int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, DEFAULT_SIZE, charset);
    }

    private LineReader(InputStream in, int size, Charset charset) {
        if (in == null || charset == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        // Any charset other than US-ASCII is rejected with IllegalArgumentException.
        if (!charset.equals(Charsets.US_ASCII)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 59));
        }
        this.in = in;
        this.charset = charset;
        buf = new byte[size];
    }

    private void fillBuffer() throws IOException {
        // With a non-empty buffer, read blocks until at least one byte arrives, so result is
        // either -1 or at least 1.
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public static Charset charsetOf(LineReader reader) {
        return reader.charset;
    }

    @Override
    public void close() {
        synchronized (in) {
            if (buf != null) {
                buf = null;
                IoUtils.closeQuietly(in);
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 247));
            }
            if (pos >= end) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // The i != pos check keeps an empty line from testing the byte before pos,
                    // which belongs to the previous line; for "ab\r\n" at pos 0, i is 3, buf[2] is
                    // CR, so the line is "ab" and pos becomes 4.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // The override strips a trailing CR from the collected bytes, which covers a CR and LF
            // split across two fills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charsetOf(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            loop:
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException
                end = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // When the LF is the first byte of the new fill, there is nothing more to
                        // copy.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        break loop;
                    }
                }
            }
            return out.toString();
        }
    }
}
