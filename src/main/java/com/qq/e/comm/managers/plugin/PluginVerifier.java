/*
 * Checks a plugin file against an encoded signature. The file's digest, as hex, must equal the
 * text obtained by decrypting the Base64 signature with a public key built once in the
 * constructor. The Holder class creates one shared instance on first use, and PluginRecord calls
 * verifyFile on it. If building the key fails, available stays false and every signature check
 * returns false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import app.crypt.text.codec.runtime.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PluginVerifier {
    public static final byte[] mEmptyByte = {};
    public PublicKey publicKey;
    public final boolean available;

    /**
     * Any failure while decoding or parsing the embedded key is swallowed; its only effect is to
     * clear available.
     */
    public PluginVerifier() {
        boolean z = true;
        try {
            String decrypt = com.guard.strings.StringDecoder.
                    decrypt(new byte[]{}, 252);
            publicKey = parsePublicKey(decrypt);
        } catch (Throwable th) {
            z = false;
        }
        this.available = z;
    }

    /**
     * Base64-decodes the text and builds an X.509-encoded public key with a decoded algorithm
     * name. The three caught exceptions are rethrown as plain Exceptions with decoded messages.
     * Other failures, such as malformed Base64, propagate unchanged.
     */
    public final PublicKey parsePublicKey(String str) throws Exception {

        try {
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            String decrypt = com.guard.strings.StringDecoder.decrypt(new byte[]{}, 187);
            KeyFactory instance = KeyFactory.getInstance(decrypt);
            return instance.generatePublic(new X509EncodedKeySpec(decode));
        } catch (NoSuchAlgorithmException unused) {
            throw new Exception(com.guard.strings.StringDecoder.decrypt(new byte[]{}, 69));
        } catch (InvalidKeySpecException unused2) {
            throw new Exception(StringDecoder.decrypt2(new byte[]{}, 241));
        } catch (NullPointerException unused3) {
            throw new Exception(StringDecoder.decrypt2(new byte[]{}, 114));
        }
    }

    /**
     * str is the Base64 signature and str2 the expected hex digest. Mode 2 is Cipher.DECRYPT_MODE.
     * The decrypted bytes become text in a decoded charset and are trimmed. Any cipher failure
     * leaves null, which never equals a non-empty str2. Malformed Base64 in str throws before the
     * try. The result is logged together with both values before it is returned.
     */
    public boolean verifySignature(String str, String str2) {
        String str3;
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        if (!available) {
            return false;
        }
        if (publicKey != null) {
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            try {
                Cipher instance = Cipher.getInstance(new String(mEmptyByte,
                        StringDecoder.decrypt2(new byte[]{}, 166)));
                instance.init(2, publicKey);
                byte[] decrypt = instance.doFinal(decode);
                str3 = new String(decrypt, StringDecoder.decrypt2(new byte[]{}, 69)).trim();
            } catch (Throwable th) {
                GDTLogger.d(StringDecoder.decrypt2(new byte[]{}, 149));
                str3 = null;
            }
        } else {
            str3 = null;
        }
        boolean equals = str2.equals(str3);
        String decrypt2 =
                StringDecoder.decrypt2(new byte[]{}, 99) +
                        equals + StringDecoder.decrypt2(new byte[]{}, 81) +
                        str2 + com.guard.strings.StringDecoder.decrypt(new byte[]{}, 191) + str3;
        GDTLogger.d(decrypt2);
        return equals;
    }

    /**
     * Returns false for a null or missing file. Otherwise it streams the file in 16 KB chunks
     * through a digest with a decoded algorithm name and hex-encodes the result. A read or
     * algorithm Exception gives an empty digest, which verifySignature rejects through its isEmpty
     * check. Other Throwables are rethrown after the stream is closed.
     */
    public boolean verifyFile(String str, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String str2;
        if (!file.exists()) {
            str2 = "";
        } else {
            FileInputStream fileInputStream = null;
            byte[] bytes;
            try {
                MessageDigest instance = MessageDigest.getInstance(com.guard.strings.StringDecoder.decrypt(new byte[]{}, 111));
                fileInputStream = new FileInputStream(file);
                int i = 0;
                bytes = new byte[16384];
                while (true) {
                    i = fileInputStream.read(bytes);
                    if (i <= 0) {
                        break;
                    }
                    instance.update(bytes, 0, i);
                }
                str2 = HexUtil.toHex(instance.digest());
                try {
                    fileInputStream.close();
                } catch (Exception unused3) {
                }
            } catch (Exception unused) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception unused2) {
                    }
                }
                str2 = "";
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception unused2) {
                    }
                }
                throw th;
            }
        }
        return verifySignature(str, str2);

    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, the first time Holder is used, and class
     * initialization makes this thread-safe.
     */
    public static final class Holder {
        public static final PluginVerifier INSTANCE = new PluginVerifier();
    }
}
