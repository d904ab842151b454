/*
 * Implements the Crypto hooks for HTTP traffic. encrypt gzips the request body, encrypts it with
 * the first secret key and encodes the result as text, and getResponseData reverses these steps
 * for responses. addSign delegates to SignUtils, and addHeaders adds an app identifier plus a
 * fixed value. Both encrypt and getResponseData return their input unchanged on any exception.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.SecretKeys;

import java.util.Map;

/**
 * 请求加密、签名与响应解密
 */
public final class RequestCrypto implements Crypto {

    /**
     * Cache for getAppId. It stays empty until a context is available, so each call retries the
     * lookup until one is.
     */
    private static String appId = "";

    // 包名加应用信息，首次成功获取后缓存
    private static String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            Context context = ServiceProvider.get(ContextService.class).getContext();
            if (context == null) {
                return "";
            }
            // The package name followed directly by the app version, with no separator in between.
            appId = context.getPackageName() + AppInfoUtils.getAppVersion(context);

        }
        return appId;
    }

    @Override
    public final void addSign(String url, Map<String, String> mapHelper, String bodyHelper) {
        SignUtils.addSign(url, mapHelper, bodyHelper);
    }

    @Override
    public final String encrypt(String content) {
        try {
            String key = SecretKeys.getKey(0);
            // Compression happens before encryption. getResponseData undoes the steps in reverse
            // order: decode, then decrypt, then gunzip.
            byte[] gzipContent = CryptoUtils.gzip(content.getBytes());
            byte[] encryptContent =
                    CryptoUtils.encrypt(key.getBytes(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 14)),
                            gzipContent);
            return new String(Codec.encoder().encode(encryptContent),
                    StringDecoder.decode(new byte[0], 1));
        } catch (Exception e) {
            // A cipher failure does not reach this catch, because doCipher already returns an
            // empty array instead of throwing. This fallback covers gzip, charset and encoding
            // errors, in which case the plain content is sent.
            return content;
        }
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> mapHelper) {
        mapHelper.put(StringDecoder.decode(new byte[0], 93), getAppId());
        mapHelper.put(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 107),
                StringDecoder.decode(new byte[0], 211));
    }

    @Override
    public final String getResponseData(String content) {
        try {
            byte[] decrypted = CryptoUtils.decrypt(SecretKeys.getKey(0),
                    Codec.decoder().decode(content.getBytes()));
            byte[] gunzip = CryptoUtils.gunzip(decrypted);
            return new String(gunzip, app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 201));
        } catch (Exception e) {
            // The same fallback applies: a response that cannot be decoded, decrypted or unzipped
            // is returned exactly as received.
            return content;
        }
    }
}
