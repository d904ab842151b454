package com.kwad.sdk.blocklist;

import android.content.Context;

import com.strings.codec.StringDecoder;

import java.io.File;

import protect.strings.crypt.decode.impl.StringDecrypter;

public final class StorageDirs {
    private static File cacheDir;

    private static File getCacheDir(Context context) {
        if (cacheDir == null) {
            File dataDir = new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 77));
            cacheDir = ensureDir(dataDir);
            return cacheDir;
        }
        return cacheDir;
    }

    private static File ensureDir(File dir) {
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }
        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }
        return dir;
    }

    private static String getSubDir(Context context, String string) {
        String dirPath =
                StringDecoder.decode(new byte[]{}, 105) +
                        string;
        return ensureDir(new File(getCacheDir(context), dirPath)).getPath();
    }

    public static String getFilePath(Context context, String url) {
        File file = new File(getSubDir(context, url),
                StringDecrypter.decrypt(new byte[]{}, 120));
        if (file.exists()) {
            return file.getPath();
        }
        return new File(getSubDir(context, url),
                StringDecrypter.decrypt(new byte[]{}, 109)).getPath();
    }
}
