/*
 * Computes a request signature and stores it in a header map. The URL path, the sorted query and
 * the signing body are joined with decoded separators, and the result is passed to
 * KWEGIDDFP.doSign together with the app context. A missing context, an empty source or a failing
 * sign call leaves an empty string in the header instead of throwing.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

/**
 * 签名工具类
 */
public final class SignUtils {

    private static String buildSignSource(String url, String body) {
        Uri uri = Uri.parse(url);
        // Sorting the query makes the signature source independent of the order of parameters in
        // the URL.
        return uri.getPath() + StringDecoder.decode(new byte[]{38}, 192) + sortQuery(uri.getQuery())
                + app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 130) + body;
    }

    /**
     * 添加请求签名
     *
     * @param urlHelper      请求地址
     * @param mapHelper      http请求头
     * @param bodyForSignHelper 参与签名的请求内容
     */
    public static void addSign(String urlHelper, Map<String, String> mapHelper, String bodyForSignHelper) {
        String signSource = buildSignSource(urlHelper, bodyForSignHelper);
        String sign = computeSign(signSource);
        mapHelper.put(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 13), sign);
    }

    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            // Turns a null query into an empty string, so this part of the source never contains
            // the text "null".
            return emptyIfNull(query);
        }

        String[] kvs = query.split(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 31));
        // The split pieces are sorted as whole strings, then joined back with a decoded separator.
        Arrays.sort(kvs);
        return TextUtils.join(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 87), kvs);
    }

    private static String computeSign(String url) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        String result = "";
        try {
            result = KWEGIDDFP.doSign(context, url);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
        return emptyIfNull(result);
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
