/*
 * Provides byte-level helpers for the request pipeline: a symmetric cipher wrapper that encrypts
 * or decrypts with a raw key, plus in-memory gzip compression and decompression. Callers compress
 * before encrypting and decrypt before decompressing, as RequestCrypto does. The cipher helpers
 * swallow every failure and return an empty array, while the gzip helpers let IOException
 * propagate.
 */
package com.kwad.sdk.core.crypto;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /**
     * The charset is looked up by a decoded name when the class loads. decrypt uses it to turn a
     * string key into key bytes.
     */
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(new byte[0], 36));

    /**
     * Builds a key spec and a Cipher from decoded algorithm and transformation names, then runs
     * doFinal once over the whole buffer in the given mode. Any exception, such as a bad key
     * length or a padding failure, yields a zero-length array instead of an error.
     */
    private static byte[] doCipher(byte[] keyValue, byte[] data, int mode) {
        try {
            SecretKeySpec key =
                    new SecretKeySpec(keyValue, StringDecoder.decode(new byte[0], 217));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[0], 93));
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] encrypt(byte[] keyValue, byte[] data) {
        return doCipher(keyValue, data, Cipher.ENCRYPT_MODE);
    }

    private static void gzipCopy(final InputStream input, final OutputStream output)
            throws IOException {
        GZIPOutputStream gzipOut = null;
        try {
            gzipOut = new GZIPOutputStream(output);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = input.read(buffer, 0, buffer.length)) != -1) {
                gzipOut.write(buffer, 0, n);
            }
            // finish writes the gzip trailer. Without it the compressed data would be incomplete
            // and gunzip would fail on it.
            gzipOut.finish();
            gzipOut.flush();
        } finally {
            IoUtils.closeQuietly(gzipOut);
        }
    }

    public static byte[] gzip(final byte[] data) throws IOException {
        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new ByteArrayInputStream(data);
            outputStream = new ByteArrayOutputStream();
            gzipCopy(inputStream, outputStream);
            // The array is taken only after gzipCopy has finished and closed the gzip stream, so
            // it holds the complete compressed data.
            byte[] result = outputStream.toByteArray();
            outputStream.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }

    public static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new ByteArrayInputStream(data);
            outputStream = new ByteArrayOutputStream();
            gunzipCopy(inputStream, outputStream);
            byte[] result = outputStream.toByteArray();
            outputStream.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Takes the key as a string and encodes it with UTF_8, whereas encrypt takes raw key bytes.
     * Both must produce the same bytes for a round trip to work.
     */
    public static byte[] decrypt(String keyValue, byte[] data) {
        return doCipher(keyValue.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    private static void gunzipCopy(final InputStream input, final OutputStream output)
            throws IOException {
        GZIPInputStream gzipIn = null;
        try {
            gzipIn = new GZIPInputStream(input);
            byte[] buffer = new byte[1024];
            int n;
            // Copies decompressed bytes in 1 KB chunks until the end of the stream. The output
            // stream is not closed here, because the caller owns it.
            while ((n = gzipIn.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(gzipIn);
        }
    }
}
