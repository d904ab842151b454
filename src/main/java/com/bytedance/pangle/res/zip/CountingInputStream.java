/*
 * Stream wrapper that keeps a synchronized running total of bytes consumed, updated both by reads
 * through onBytesRead and by skip.
 */
package com.bytedance.pangle.res.zip;

import com.stringfog.decode.StringDecoder;

import java.io.InputStream;

public final class CountingInputStream extends TrackingInputStream {

  private long bytesRead;

  public CountingInputStream(InputStream in) {
    super(in);
  }

  @Override
  public final synchronized void onBytesRead(int n) {
    // -1 signals end of stream and is not a byte count.
    if (n != -1) {
      bytesRead += n;
    }
  }

  public synchronized long getBytesRead() {
    return bytesRead;
  }

  @Override
  public synchronized long skip(long n) {
    long skipped = super.skip(n);
    bytesRead += skipped;
    return skipped;
  }

  public int getBytesReadInt() {
    long bytesReadLong = getBytesRead();
    // Totals above Integer.MAX_VALUE would wrap when narrowed, so they throw instead.
    if (bytesReadLong > Integer.MAX_VALUE) {
      throw new ArithmeticException(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 67) + bytesReadLong + StringDecoder.decrypt(new byte[]{}, 175));
    }
    return (int) bytesReadLong;
  }
}
