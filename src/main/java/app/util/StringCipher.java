/*
 * Encrypts and decrypts strings with a symmetric cipher. encrypt turns text into Base64 ciphertext
 * and decrypt reverses it. Both derive a 16-byte key from the password with padKey and reuse that
 * key as the IV. Failures are swallowed, so callers get "" rather than an exception.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import com.d.wa.StringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.support.text.codec.impl.TextDecoder;

/**
 * 对称加密工具
 */
public class StringCipher {
    private static final String entriesByKey = StringDecoder.decrypt2(new byte[]{}, 25);
    private static final String listAll = TextDecoder.decode(new byte[]{}, 212);
    private static final int BLOCK_SIZE = 16; // 块大小（16字节）
    private static Charset charset = Charset.forName(TextDecoder.decode(new byte[]{}, 226));

    // 将密钥转换为16字节的数组
    private static byte[] padKey(String key) {
        byte[] keyBytes = key.getBytes(charset);
        byte[] paddedKey = new byte[BLOCK_SIZE];

        for (int i = 0; i < BLOCK_SIZE; i++) {
            if (i < keyBytes.length) {
                paddedKey[i] = keyBytes[i];
            } else {
                paddedKey[i] = '0'; // 填充数字 '0'
            }
        }
        return paddedKey;
    }

    /**
     * 解密
     *
     * @param encrypted 待解密的字符串
     * @param cha       密码/key
     * @return 解密后的字符串
     */
    public static String decrypt(String encrypted, String cha) {
        // Null or empty input returns "" at once. Base64 or cipher failures also end in "".
        if (TextUtils.isEmpty(encrypted)) return "";
        String text = "";
        try {
            byte[] base64 = Base64.decode(encrypted.getBytes(), Base64.NO_WRAP);
            if (base64 != null) {
                byte[] decrypt = decryptBytes(base64, cha);
                if (decrypt != null) {
                    // The result bytes are decoded with the platform default charset, while
                    // encryptBytes encodes with charset.
                    text = new String(decrypt);
                }
            }
        } catch (Exception ignored) {
        }
        return text;
    }

    /**
     * 加密
     *
     * @param str 待加密的字符串
     * @param cha 密码/key
     * @return 加密后的字符串
     */
    public static String encrypt(String str, String cha) {
        // A null from encryptBytes, for example after a cipher error or on null input, gives "".
        byte[] encrypt = encryptBytes(str, cha);

        if (encrypt != null) {
            String base64 = new String(Base64.encode(encrypt, Base64.NO_WRAP));
            return base64;
        }
        return "";
    }

    private static byte[] encryptBytes(String str, String cha) {
        try {
            byte[] key = padKey(cha);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decrypt2(new byte[]{}, 238));
            // 创建加密器
            Cipher cipher = Cipher.getInstance(StringDecoder.decrypt2(new byte[]{}, 242));
            // 以密钥作为IV
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(str.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors encryptBytes in DECRYPT_MODE. A wrong password or damaged input usually makes
     * doFinal throw, which returns null.
     */
    private static byte[] decryptBytes(byte[] b, String cha) {
        try {
            byte[] key = padKey(cha);

            // 恢复密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decrypt2(new byte[]{}, 230));
            // 创建解密器
            Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 201));
            // 以密钥作为IV
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // 解密
            return cipher.doFinal(b);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
