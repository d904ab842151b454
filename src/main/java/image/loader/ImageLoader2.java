/*
 * Loads images by URL for callbacks, keeping downloaded images as files in a private app directory
 * and remembering their paths in an in-memory LRU map. load first checks that map and hands disk
 * hits to DiskLoadTask. Otherwise it registers the callback in pendingCallbacks under the URL and
 * starts one OkHttp download, so later requests for the same URL join the waiting set. The
 * download handler sizes the image, then stores either the raw bytes or a recompressed copy
 * through writeToDisk. notifySuccess or notifyFailure then posts delivery to the HandlerUtils
 * handler, which calls the waiting callbacks and removes the URL's entry.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.d.wa.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;
import app.sdk.core.common.base.SingletonBase;

import app.task.TaskExecutor;
import app.util.DigestUtils;
import app.util.HandlerUtils;
import app.util.Logger2;
import app.protect.strings.codec.impl.StringCipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader2 extends SingletonBase {
    public OkHttpClient httpClient;
    /**
     * Holds the runtime's maximum heap in MiB once computeCacheSize has run; 0 means it has not
     * been read yet.
     */
    private float freeMemory;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 73);
    /**
     * Maps each URL key to the absolute path of its file. Entries are added only by writeToDisk
     * after a successful write. LruCache(500) without sizeOf counts entries, so a 501st URL evicts
     * the least recently used path, while its file stays on disk.
     */
    private LruCache<String, String> pathCache;
    /**
     * Maps a URL to the callbacks waiting for its download. An entry exists from the moment load
     * starts a request until a notify runnable removes it. Its presence makes load join instead of
     * downloading again, and it is what lets notifySuccess and notifyFailure post at all.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks;
    private LruCache<String, Bitmap> bitmapCache;
    /**
     * 65536 is the pixel budget for re-sampling an oversized PNG, 81920 the byte limit for stored
     * output, and 262144 the pixel budget for downloads. load and compressAndSave use these
     * numbers as literals.
     */
    private static final int TARGET_BITMAP_BYTE_COUNT = 65536;
    private static final int MAX_BITMAP_BYTE_COUNT = 81920;
    private static final int MAX_BITMAP_BYTE_COUNT_FOR_LARGE_FILES = 262144;
    private int smallCacheSize;
    private int mediumCacheSize;
    private int largeCacheSize;
    private int xlCacheSize;
    private int xxlCacheSize;

    @Deprecated
    public ImageLoader2() {
        this.freeMemory = 0.0F;

        // Tiers in MiB that computeCacheSize compares the maximum heap against.
        this.smallCacheSize = 128;
        this.mediumCacheSize = 256;
        this.largeCacheSize = 512;
        this.xlCacheSize = 1024;
        this.xxlCacheSize = 2048;
        this.pathCache = new LruCache(500);
        this.pendingCallbacks = new ConcurrentHashMap();
        this.bitmapCache = new LruCache(500);
        this.httpClient = new OkHttpClient();
    }

    /**
     * Returns the instance SingletonBase keeps for this class.
     */
    public static ImageLoader2 getDefault() {
        return (ImageLoader2) SingletonBase.getInstance(ImageLoader2.class);
    }

    /**
     * Reads the maximum heap once, in MiB, and snaps it up to the smallest tier not below it,
     * capped at the largest. A 300 MiB heap gives 512, and a 4096 MiB heap gives 2048.
     */
    private int computeCacheSize() {
        if (this.freeMemory == 0.0F) {
            this.freeMemory = (float) ((double) Runtime.getRuntime().maxMemory() * 1.0D / 1048576.0D);
        }

        return this.freeMemory <= (float) this.smallCacheSize ? this.smallCacheSize : (this.freeMemory <= (float) this.mediumCacheSize ? this.mediumCacheSize : (this.freeMemory <= (float) this.largeCacheSize ? this.largeCacheSize : (this.freeMemory <= (float) this.xlCacheSize ? this.xlCacheSize : this.xxlCacheSize)));
    }

    /**
     * Picks the unit by powers of 1024. Below 1024 the count is formatted as is; below 1048576 it
     * is divided by 1024; below 1073741824 by 1048576; otherwise by 1073741824. Each range appends
     * its own suffix, so 1536 becomes 1.5 through df plus the second suffix. Zero returns a fixed
     * string without using df.
     */
    private static String formatByteSize(long bytes) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 255));
        return bytes == 0L ? StringDecoder.decode(new byte[]{}, 215) : bytes < 1024L ? df.format((double) bytes) + StringDecoder.decode(new byte[]{}, 199) : (bytes < 1048576L ? df.format((double) bytes / 1024.0D) + StringDecoder.decode(new byte[]{}, 26) : (bytes < 1073741824L ? df.format((double) bytes / 1048576.0D) + StringDecoder.decode(new byte[]{}, 170) : df.format((double) bytes / 1.073741824E9D) + StringDecoder.decode(new byte[]{}, 254)));
    }

    /**
     * Creates the directory if it is missing. If it already exists while pathCache is empty, as
     * before the first write of a process, every entry in it is deleted, because no key can reach
     * those files. Once pathCache holds any entry, existing files are left alone.
     */
    private void ensureDirectory(File directory) {
        if (!directory.exists()) {
            directory.mkdirs();
        } else {
            if (this.pathCache.size() == 0) {
                File[] files = directory.listFiles();
                if (files != null && files.length > 0) {
                    File[] entries = files;
                    int count = files.length;
                    for (int index = 0; index < count; ++index) {
                        File file = entries[index];
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Stores bytes under a file name that DigestUtils.hashToString derives from the key, in the
     * directory from context.getDir with mode 0 (MODE_PRIVATE). ensureDirectory runs before the
     * new path enters pathCache; otherwise the first write would not trigger cleanup of old files.
     */
    private void writeToDisk(Context context, String hash, byte[] bitmapBytes) {
        File directory = context.getDir(StringDecoder.decode(new byte[]{}, 182), 0);
        this.ensureDirectory(directory);

        try {
            String filename = DigestUtils.hashToString(hash);
            File photoFile = new File(directory.getAbsolutePath(), filename);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 41), StringCipher.decrypt2(new byte[]{}, 7) + photoFile.getAbsolutePath());
            FileOutputStream fos = new FileOutputStream(photoFile);
            fos.write(bitmapBytes);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 125), StringCipher.decrypt2(new byte[]{}, 112) + formatByteSize(photoFile.length()));
            fos.flush();
            fos.close();
            // The key is recorded only after the bytes are written and the stream is closed. On
            // any IOException the map is unchanged, and the URL counts as not stored.
            this.pathCache.put(hash, photoFile.getAbsolutePath());
        } catch (IOException e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 223), StringCipher.decrypt2(new byte[]{}, 51) + e.getMessage());
        }

    }

    /**
     * True only when a path is recorded and the file there still decodes, so a deleted or
     * unreadable file makes load download again. The decoded bitmap is discarded, so each call
     * costs a full decode.
     */
    private boolean isCached(String url) {
        return this.pathCache.get(url) != null && BitmapFactory.decodeFile(this.pathCache.get(url)) != null;
    }

    /**
     * Reads the file through DiskLoadTask on TaskExecutor. The callback is passed directly and
     * never enters pendingCallbacks. If no path is recorded, the failure is reported synchronously
     * on the calling thread.
     */
    private void loadFromDisk(String pUrl, LoadCallback loadCallback) {
        if (this.pathCache != null && this.pathCache.get(pUrl) != null) {
            TaskExecutor.getInstance().submitCached(new DiskLoadTask(this, pUrl, loadCallback));
        } else {
            loadCallback.onLoadFail(pUrl, StringCipher.decrypt2(new byte[]{}, 43));
        }

    }

    /**
     * Decodes at full resolution (inSampleSize 1) and returns the bitmap, or null if BitmapFactory
     * cannot decode the bytes. A failure to close the stream is only printed.
     */
    public static Bitmap decodeBitmap(byte[] pBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        InputStream is = new ByteArrayInputStream(pBytes);
        SoftReference<Bitmap> rtnRef = new SoftReference(BitmapFactory.decodeStream(is, null, options));
        Bitmap rtn = rtnRef.get();

        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rtn;
    }

    public void load(Context context, final String url, LoadCallback loadCallback) {
        // Cases are checked in order: file already stored, download already running for this URL,
        // or a new download.
        if (this.isCached(url)) {
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 125) + url);
            this.loadFromDisk(url, loadCallback);
        } else if (this.pendingCallbacks.containsKey(url)) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 121), StringCipher.decrypt2(new byte[]{}, 38) + url);
            // A concurrent request only adds its callback to the registered set; that callback is
            // served when the running download finishes.
            CopyOnWriteArraySet<LoadCallback> callbackSet = (CopyOnWriteArraySet) this.pendingCallbacks.get(url);
            if (callbackSet == null) {
                callbackSet = new CopyOnWriteArraySet();
            }

            ((CopyOnWriteArraySet) callbackSet).add(loadCallback);
        } else {
            try {
                String encodedUrl = url;
                // If the separator is absent, lastIndexOf gives -1, so the index is 0 and the URL
                // is requested unchanged.
                int lastSlashIndex = url.lastIndexOf(StringCipher.decrypt2(new byte[]{}, 23)) + 1;
                if (lastSlashIndex > 0) {
                    String originalFileName = url.substring(lastSlashIndex);
                    // Only the last segment is URL-encoded, and only when isUrl's pattern finds a
                    // match in it; the prefix up to and including the separator is kept as is.
                    if (this.isUrl(originalFileName)) {
                        originalFileName = URLEncoder.encode(originalFileName, StringDecoder.decode(new byte[]{}, 176));
                    }

                    String motherUrl = url.substring(0, lastSlashIndex);
                    encodedUrl = motherUrl + originalFileName;
                }

                // The request uses encodedUrl, but pendingCallbacks, pathCache and every
                // notification are keyed by the original url.
                Request request = (new Request.Builder()).get().url(encodedUrl).build();
                Logger2.debug(StringDecoder.decode(new byte[]{}, 243), StringCipher.decrypt2(new byte[]{}, 104) + url);
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 240), StringCipher.decrypt2(new byte[]{}, 15) + encodedUrl);
                CopyOnWriteArraySet<LoadCallback> callbackSet = new CopyOnWriteArraySet();
                ((CopyOnWriteArraySet) callbackSet).add(loadCallback);
                // Registered before enqueue so that notifySuccess and notifyFailure, which do
                // nothing without an entry, reach this callback even on a fast response, and so
                // repeat calls join this set.
                this.pendingCallbacks.put(url, callbackSet);
                this.httpClient.newCall(request).enqueue(new Callback() {
                    public void onFailure(Call call, IOException e) {
                        ImageLoader2.this.notifyFailure(url, StringCipher.decrypt2(new byte[]{}, 210) + e.getMessage());
                    }

                    public void onResponse(Call call, Response response) {
                        try {
                            // Runs on an OkHttp thread; the whole body is read into memory before
                            // any decoding.
                            byte[] bytes = response.body().bytes();
                            BitmapFactory.Options o = new BitmapFactory.Options();
                            // A bounds-only pass fills outWidth and outHeight without allocating
                            // pixels; calculateInSampleSize needs those values.
                            o.inJustDecodeBounds = true;
                            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                            BitmapFactory.decodeStream(bais, null, o);
                            bais.close();
                            // Counts whole 81920-byte blocks, and maxSizeForSubsample is one less.
                            // For example, 100000 bytes give 1 and 0, and 50000 bytes give 0 and
                            // -1.
                            int maxSize = bytes.length / 81920;
                            int maxSizeForSubsample = maxSize - 1;
                            // Ratio for a 262144-pixel budget with no side limit. A 2000x1500
                            // image gives ceil(sqrt(3000000/262144)) = 4, a 1024x1024 image gives
                            // 2, and anything up to 262144 pixels gives 1.
                            int subsampleRatio = ImageLoader2.calculateInSampleSize(o, -1, 262144);
                            o.inSampleSize = subsampleRatio;
                            if (subsampleRatio > 1) {
                                // The byte count is divided by the square of the ratio before
                                // counting blocks; for example, 400000 bytes at ratio 2 give
                                // 100000/81920 = 1, minus one is 0.
                                maxSizeForSubsample = bytes.length / (subsampleRatio * subsampleRatio) / 81920;
                                --maxSizeForSubsample;
                            }

                            Logger2.debug(StringDecoder.decode(new byte[]{}, 246), StringCipher.decrypt2(new byte[]{}, 30) + ImageLoader2.formatSize((long) bytes.length));
                            if (maxSizeForSubsample > 1) {
                                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 123) + o.inSampleSize);
                            }

                            o.inJustDecodeBounds = false;
                            Bitmap bmpToReturn;
                            // The recompress branch runs whenever subsampling is needed or the
                            // download is at least 81920 bytes. For example, a 50000-byte 400x300
                            // image has ratio 1 and maxSizeForSubsample -1, so it is stored as is.
                            if (subsampleRatio >= 2 || maxSizeForSubsample >= 0) {
                                // large image: decode subsampled, store a compressed copy, deliver the decoded bitmap
                                bais = new ByteArrayInputStream(bytes);
                                bmpToReturn = BitmapFactory.decodeStream(bais, null, o);
                                bais.close();
                                if (bmpToReturn != null) {
                                    Logger2.debug(StringDecoder.decode(new byte[]{}, 6), StringCipher.decrypt2(new byte[]{}, 119));
                                    // Stores the recompressed copy under url. The returned bitmap
                                    // is not used here, so callbacks get copies of the subsampled
                                    // decode, not of what was stored.
                                    ImageLoader2.this.compressAndSave(context, 90, url, bmpToReturn);
                                    if (bmpToReturn != null) {
                                        // notifySuccess recycles bmpToReturn after copying it, so
                                        // it must not be touched after this call.
                                        ImageLoader2.this.notifySuccess(url, bmpToReturn);
                                        return;
                                    }
                                }
                            } else {
                                Logger2.debug(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 216));
                                // Small downloads are written byte for byte, keeping their
                                // original encoding on disk.
                                ImageLoader2.this.writeToDisk(context, url, bytes);
                                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 181), StringCipher.decrypt2(new byte[]{}, 89) + ImageLoader2.this.pathCache.get(url));
                                File f = new File(ImageLoader2.this.pathCache.get(url));
                                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 125), f.exists() + StringDecoder.decode(new byte[]{}, 244) + ImageLoader2.this.pathCache.get(url) + StringDecoder.decode(new byte[]{}, 165) + f.getTotalSpace());
                                // image is only checked for null, and decodeBitmap's result is not
                                // kept; the delivered bitmap is decoded from the in-memory bytes
                                // below.
                                Bitmap image = BitmapFactory.decodeFile(ImageLoader2.this.pathCache.get(url));
                                if (image == null) {
                                    Logger2.debug(StringCipher.decrypt2(new byte[]{}, 173), StringCipher.decrypt2(new byte[]{}, 252));
                                    ImageLoader2.decodeBitmap(bytes);
                                }

                                ByteArrayInputStream bais2 = new ByteArrayInputStream(bytes);
                                bmpToReturn = BitmapFactory.decodeStream(bais2);
                                bais2.close();
                                if (bmpToReturn != null) {
                                    ImageLoader2.this.notifySuccess(url, bmpToReturn);
                                    return;
                                }

                                // last resort: let the fallback loader fetch the image
                                Future tasker_task = Glide.with(context).asBitmap().load(url).submit();
                                Bitmap tasker_bitmap = null;

                                try {
                                    tasker_bitmap = (Bitmap) tasker_task.get();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }

                                if (tasker_bitmap != null) {
                                    ImageLoader2.this.notifySuccess(url, tasker_bitmap);
                                    return;
                                }
                            }

                            // Reached when the subsampled decode returns null, or when the
                            // in-memory decode and Glide both yield nothing.
                            ImageLoader2.this.notifyFailure(url, StringDecoder.decode(new byte[]{}, 244));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Any exception while reading or decoding the body becomes a failure
                            // for all waiting callbacks.
                            ImageLoader2.this.notifyFailure(url, StringCipher.decrypt2(new byte[]{}, 61) + e.getMessage());
                        }

                    }
                });
            } catch (Throwable e) {
                // Covers errors before or during enqueue, such as an encoding failure or a URL
                // that Request.Builder rejects. notifyFailure only posts if the URL is already
                // registered.
                this.notifyFailure(url, StringCipher.decrypt2(new byte[]{}, 236) + e.getMessage());
            }
        }

    }

    /**
     * Encodes the bitmap for storage under hash and returns the bitmap it last compressed. Bitmaps
     * with alpha go to PNG, which ignores quality, and are re-sampled once if that PNG exceeds
     * 81920 bytes. Opaque bitmaps go to JPEG with falling quality. The result is written even if
     * it is still above the limit.
     */
    private Bitmap compressAndSave(Context context, int quality, String hash, Bitmap bitmap) {
        Bitmap rtnBitmap = bitmap;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmap.hasAlpha()) {
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 122));
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);

                int maxSize;
                if (baos.toByteArray().length > 81920) {
                    // too large: decode again subsampled as RGB_565 and recompress
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 37) + formatByteSize(baos.toByteArray().length));
                    maxSize = 65536;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
                    // Pixel budget 65536, no side limit: a 600x400 PNG gives
                    // ceil(sqrt(240000/65536)) = 2, so it is re-decoded at 300x200 with RGB_565's
                    // two bytes per pixel.
                    options.inSampleSize = calculateInSampleSize(options, -1, maxSize);
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    rtnBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
                    // Reset so the second PNG replaces the first instead of being appended to it.
                    baos.reset();
                    rtnBitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
                }
            } else {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 113), StringCipher.decrypt2(new byte[]{}, 3));
                Bitmap.CompressFormat cf = Bitmap.CompressFormat.JPEG;

                // first pass at quality 90, then lower the quality in steps of 5 while the output is too large
                for (; baos.toByteArray().length > 81920 && quality > 5 || quality == 90; quality -= 5) {
                    baos.reset();
                    bitmap.compress(cf, quality, baos);
                }
            }

            // Stored under the same key, so later isCached and DiskLoadTask reads get this
            // recompressed file.
            this.writeToDisk(context, hash, baos.toByteArray());
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rtnBitmap;
    }

    /**
     * Rounds the raw ratio up to a power of two when it is at most 8 (3 becomes 4, 5 becomes 8),
     * otherwise up to a multiple of 8 (11 becomes 16, 17 becomes 24). A raw ratio of 0 or less
     * becomes 1, because the loop starts at 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = computeSampleSize(options, reqWidth, reqHeight);
        if (inSampleSize <= 8) {
            // round up to the next power of two
            int sample;
            for (sample = 1; sample < inSampleSize; sample <<= 1) {
                ;
            }

            inSampleSize = sample;
        } else {
            inSampleSize = 8 * ((inSampleSize + 7) / 8);
        }

        return inSampleSize;
    }

    public static String formatSize(long size) {
        return formatByteSize(size);
    }

    /**
     * True if the pattern matches anywhere in line, not necessarily the whole string; the pattern
     * is compiled again on each call.
     */
    public boolean isUrl(String line) {
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, 241));
        Matcher match = p.matcher(line);
        return match.find();
    }

    /**
     * Either argument set to -1 means no limit. With a pixel limit, initialSize is
     * ceil(sqrt(w*h/maxPixels)). With a side limit, initialScale is the smaller of
     * floor(w/maxSide) and floor(h/maxSide); otherwise it is 128. The result is 1 when both are
     * -1, initialSize when only maxSide is -1, and otherwise the larger of the two.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int maxSide, int maxPixels) {
        int roundedSize;
        int initialSize;
        int initialScale;
        double w = (double) options.outWidth;
        double h = (double) options.outHeight;
        boolean lowerBound = maxPixels == -1;
        initialSize = lowerBound ? 1 : (int) Math.ceil(Math.sqrt(w * h / (double) maxPixels));
        initialScale = maxSide == -1 ? 128 : (int) Math.min(Math.floor(w / (double) maxSide), Math.floor(h / (double) maxSide));
        if (initialScale < initialSize) {
            roundedSize = initialSize;
        } else {
            roundedSize = maxPixels == -1 && maxSide == -1 ? 1 : (maxSide == -1 ? initialSize : initialScale);
        }

        return roundedSize;
    }

    /**
     * Static forwarders expose private members to other classes: DiskLoadTask reads getPathCache,
     * and the notify runnables call removePendingFor.
     */
    public static void writeToDiskFor(ImageLoader2 instance, Context context, String hash, byte[] bitmapBytes) {
        instance.writeToDisk(context, hash, bitmapBytes);
    }

    public static LruCache getPathCache(ImageLoader2 instance) {
        return instance.pathCache;
    }

    public static Bitmap compressAndSaveFor(ImageLoader2 instance, Context context, int quality, String hash, Bitmap bitmap) {
        return instance.compressAndSave(context, quality, hash, bitmap);
    }

    public static void notifySuccessFor(ImageLoader2 instance, String pUrl, Bitmap bitmap) {
        instance.notifySuccess(pUrl, bitmap);
    }

    public static ConcurrentHashMap getPendingCallbacks(ImageLoader2 instance) {
        return instance.pendingCallbacks;
    }

    private void removePending(String pUrl) {
        this.pendingCallbacks.remove(pUrl);
    }

    public static void removePendingFor(ImageLoader2 instance, String pUrl) {
        instance.removePending(pUrl);
    }

    /**
     * Does nothing unless the URL has a pending entry at call time. The set is read inside the
     * runnable on the handler's thread, so it reflects the set as it is when the runnable
     * executes, not when it was posted.
     */
    private void notifySuccess(final String pUrl, final Bitmap bitmap) {
        if (this.pendingCallbacks.containsKey(pUrl)) {
            HandlerUtils.getHandler().post(new Runnable() {
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbackSet = ImageLoader2.this.pendingCallbacks.get(pUrl);
                    if (callbackSet != null && callbackSet.size() > 0) {
                        Iterator iterator = callbackSet.iterator();

                        while (iterator.hasNext()) {
                            LoadCallback callback = (LoadCallback) iterator.next();

                            try {
                                // every callback gets its own copy; the original is recycled below
                                Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (copy != null) {
                                    callback.onLoadSuccess(pUrl, copy);
                                } else {
                                    callback.onLoadFail(pUrl, StringCipher.decrypt2(new byte[]{}, 117));
                                }
                            } catch (Exception e) {
                                // An exception thrown by onLoadSuccess itself is also caught here,
                                // so that callback then receives onLoadFail as well; the loop
                                // continues with the rest.
                                callback.onLoadFail(pUrl, StringCipher.decrypt2(new byte[]{}, 163));
                            }
                        }

                        callbackSet.clear();
                        // Recycled only after every copy is made; with an empty set the original
                        // is not recycled.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    // Removing the entry lets the next load of this URL check the disk or download
                    // again.
                    removePendingFor(ImageLoader2.this, pUrl);
                }
            });
        }

    }

    public static void notifyFailureFor(ImageLoader2 instance, String pUrl, String message) {
        instance.notifyFailure(pUrl, message);
    }

    /**
     * Delivers like notifySuccess without a bitmap: each callback in the set when the runnable
     * runs gets pMessage on the handler's thread, then the set is cleared and the entry removed.
     */
    private void notifyFailure(final String pUrl, final String pMessage) {
        if (this.pendingCallbacks.containsKey(pUrl)) {
            HandlerUtils.getHandler().post(new Runnable() {
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbackSet = ImageLoader2.this.pendingCallbacks.get(pUrl);
                    if (callbackSet != null && callbackSet.size() > 0) {
                        Iterator iterator = callbackSet.iterator();

                        while (iterator.hasNext()) {
                            LoadCallback callback = (LoadCallback) iterator.next();
                            callback.onLoadFail(pUrl, pMessage);
                        }

                        callbackSet.clear();
                    }

                    removePendingFor(ImageLoader2.this, pUrl);
                }
            });
        }

    }

    public void loadPriority(Context context, String url, int priority, LoadCallback loadCallback) {
        this.load(context, url, loadCallback);
    }

    public void loadDefault(Context context, String url, LoadCallback loadCallback) {
        this.loadPriority(context, url, 2, loadCallback);
    }

    /**
     * onLoadSuccess arrives through the HandlerUtils handler. onLoadFail may arrive on that
     * handler, on the thread running DiskLoadTask.doWork, or synchronously on the caller's thread
     * from loadFromDisk.
     */
    public interface LoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String message);
    }
}
