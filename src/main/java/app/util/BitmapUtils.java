/*
 * Static helpers that fetch, decode, rescale and PNG-encode Android bitmaps. downloadBitmap and
 * downloadFile each start a new single-thread executor for the HTTP request and park the caller on
 * a one-count CountDownLatch until the worker releases it. A one-element array or the target file
 * carries the result back. downloadBitmap routes each decoded image through cacheBitmap into the
 * static cachedBitmap field. compressUnderLimit re-encodes to PNG at shrinking scales until the
 * byte count drops below MAX_BYTES or the scale reaches zero.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.text.TextDecoder;

import com.d.wa.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapUtils {

    /**
     * Used as both the connect and the read timeout in both downloads, so a stalled server holds
     * the caller for up to about ten seconds per phase.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * 32 * 1024 = 32768 bytes, the PNG size target that compressUnderLimit shrinks toward.
     */
    private static final int MAX_BYTES = 32 * 1024;
    private static final float SCALE_STEP = 0.1f;
    /**
     * PNG is lossless, so Bitmap.compress ignores this quality value for the PNG format.
     */
    private static final int PNG_QUALITY = 100;

    /**
     * Written only by cacheBitmap. It holds the last value passed in, which may be null when
     * BitmapFactory could not decode the stream.
     */
    private static Bitmap cachedBitmap;

    private BitmapUtils() {}

    // Blocks until the background download has finished.
    public static Bitmap downloadBitmap(final String url) {
        final CountDownLatch latch = new CountDownLatch(1);
        // The anonymous Runnable can only capture effectively final locals, so the worker hands
        // its bitmap back through this one-slot array.
        final Bitmap[] result = new Bitmap[1];

        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) (new URL(url)).openConnection();
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setRequestMethod(TextDecoder.decode(new byte[] {}, 219));
                    // Only a 200 response is decoded; any other status leaves result[0] null, and
                    // the latch is still released so the caller does not hang.
                    if (conn.getResponseCode() == 200) {
                        in = conn.getInputStream();
                        result[0] = cacheBitmap(BitmapFactory.decodeStream(in));
                    }
                    latch.countDown();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            // If the waiting thread is interrupted, the trace is printed and whatever result[0]
            // holds at that moment is returned, possibly null while the worker keeps running.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Returns null when the resource cannot be opened or decoded; any exception is swallowed, and
     * the stream is closed in every case.
     */
    public static Bitmap decodeResource(Resources resources, int id) {
        InputStream in = null;
        Bitmap ret = null;
        try {
            in = resources.openRawResource(id, new TypedValue());
            ret = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    /**
     * The FileOutputStream is created before the request, so the file at filePath is created or
     * truncated even when the download then fails. The absolute path is returned regardless of
     * whether any bytes were written.
     */
    public static String downloadFile(final String url, String filePath) {
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService exec = Executors.newSingleThreadExecutor();

        final File file = new File(filePath);

        exec.execute(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                FileOutputStream fos;
                HttpURLConnection conn = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException fnfe) {
                    fnfe.printStackTrace();
                    fos = null;
                }
                try {
                    conn = (HttpURLConnection) (new URL(url)).openConnection();
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setRequestMethod(StringDecoder.decode(new byte[] {}, 65));
                    if (conn.getResponseCode() == 200) {
                        in = conn.getInputStream();

                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while ((bytesRead = in.read(buffer)) > 0) {
                            fos.write(buffer, 0, bytesRead);
                        }
                    }
                    latch.countDown();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static byte[] toPngBytes(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encoding must happen before recycle, because a recycled bitmap's pixels can no longer be
        // read.
        bmp.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, bos);
        if (recycle) {
            bmp.recycle();
        }
        byte[] bytes = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Each axis gets its own factor, so aspect ratio is not kept. For example, 200x100 to
        // 50x50 gives scaleX 0.25 and scaleY 0.5.
        float scaleX = (float) newWidth / width;
        float scaleY = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // The final true asks createBitmap to filter while scaling, which smooths the downsampled
        // pixels.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        int resultWidth = scaledBitmap.getWidth();
        int resultHeight = scaledBitmap.getHeight();
        return scaledBitmap;
    }

    public static Bitmap decodeFile(String filePath) {
        FileInputStream in = null;
        Bitmap ret = null;
        // A null path short-circuits to null; a missing file prints its trace and also yields
        // null.
        if (filePath == null) {
            return null;
        }
        try {
            try {
                in = new FileInputStream(filePath);
                ret = BitmapFactory.decodeStream(in);
            } catch (FileNotFoundException fne) {
                fne.printStackTrace();
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                }
            }
        }
        return ret;
    }

    // Scales the bitmap down until its PNG encoding fits in MAX_BYTES.
    public static Bitmap compressUnderLimit(Bitmap bitmap) {
        Bitmap resizedBitmap = bitmap;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Logger2.debug(TextDecoder.decode(new byte[] {}, 57), TextDecoder.decode(new byte[] {}, 226));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        os.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, os);
        // Scaling both axes by f multiplies the pixel count by f squared, so the first guess is
        // the square root of limit over size. A 131072-byte PNG gives sqrt(32768 / 131072) = 0.5.
        // An image already under the limit gives a factor above 1, and the loop body never runs,
        // so the original bitmap is returned.
        float scaleFactor = (float) Math.sqrt((double) MAX_BYTES / os.toByteArray().length);
        while (os.toByteArray().length > MAX_BYTES && scaleFactor > 0.0f) {
            Matrix m = new Matrix();
            m.postScale(scaleFactor, scaleFactor);
            // Every pass scales the original bitmap, not the previous result, so the scaled sizes
            // do not compound.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
            // The message is built before the re-encode below, so the size it reports is the
            // previous encoding's.
            String msg = StringDecoder.decode(new byte[] {}, 102)
                    + scaleFactor + StringDecoder.decode(new byte[] {}, 165) + w
                    + StringDecoder.decode(new byte[] {}, 41) + h
                    + StringDecoder.decode(new byte[] {}, 245) + os.toByteArray().length;
            Logger2.debug(StringDecoder.decode(new byte[] {}, 204), msg);
            os.reset();
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, os);
            // The factor steps down by 0.1 while above 0.1 (0.5, 0.4, 0.3, 0.2, about 0.1), then
            // halves each pass. It stays positive until float underflow reaches 0, which ends the
            // loop.
            if (scaleFactor > 0.1f) {
                scaleFactor -= 0.1f;
            } else {
                scaleFactor *= 0.5f;
            }
        }
        Logger2.debug(StringDecoder.decode(new byte[] {}, 206), TextDecoder.decode(new byte[] {}, 70));
        return resizedBitmap;
    }

    /**
     * Returns the same reference it stores, so it can wrap an expression inline, as downloadBitmap
     * does.
     */
    public static Bitmap cacheBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        return bitmap;

    }
}
