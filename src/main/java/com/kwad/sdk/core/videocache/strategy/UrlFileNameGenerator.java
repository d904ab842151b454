/*
 * Maps a URL to a file name. It first drops selected query parameters for some hosts, then hashes
 * the result with HashUtils. It then appends a separator and a short extension taken from the same
 * stripped URL.
 */
package com.kwad.sdk.core.videocache.strategy;

import android.net.Uri;
import android.text.TextUtils;

import com.d.wa.ifExeE;
import com.kwad.sdk.utils.HashUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.crypt.ooooOooo;

/**
 * Generates cache file names by url. For matching hosts two query parameters are dropped,
 * so a file can be reused even if only those parameters of the url change.
 */
public final class UrlFileNameGenerator implements FileNameGenerator {

    // url = protocol://host:port/path?query
    private static String stripQueryParams(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() != null && uri.getHost().contains(ifExeE.ooooOooo(new byte[]{}, 158))) {
            Uri.Builder builder = uri.buildUpon();
            Map<String, String> map = new HashMap<>();
            // Opaque URIs have no parsable query, so their parameters are kept and the URL is only
            // rebuilt from the builder.
            if (uri.isHierarchical()) {
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                for (String queryParameterName : queryParameterNames) {
                    String queryParameter = uri.getQueryParameter(queryParameterName);
                    // getQueryParameter returns only the first value, so a repeated parameter
                    // keeps one value when the query is rebuilt.
                    map.put(queryParameterName, queryParameter);
                }
                builder.clearQuery();
                // Names come back in order of first appearance, so the surviving parameters keep
                // their relative order.
                for (String queryParameterName : queryParameterNames) {
                    if (!ifExeE.ooooOooo(new byte[]{}, 208).equals(queryParameterName) && !ooooOooo.ooooOooo(new byte[]{}, 16).equals(queryParameterName) && queryParameterName != null) {
                        builder.appendQueryParameter(queryParameterName, map.get(queryParameterName));
                    }
                }
            }
            url = builder.toString();
        }
        return url;
    }

    private static String getExtension(String url) {
        String extension = "";
        // Character codes 46 and 47 are '.' and '/', and a dot counts only when it comes after the
        // last slash.
        int dotIndex = url.lastIndexOf(46);
        int slashIndex = url.lastIndexOf(47);
        if (!(dotIndex == -1 || dotIndex <= slashIndex)) {
            // Keeps the text after the dot only when it is at most four characters. For a/b.mp4
            // the dot is at 3 and 9 > 7, giving mp4; for a/b.abcde, 9 is not above 9, giving none.
            int limit = dotIndex + 2 + 4;
            if (limit > url.length()) {
                int start = dotIndex + 1;
                extension = url.substring(start, url.length());
            }
        }
        return extension;
    }

    @Override
    public final String generate(String url) {
        String strippedUrl = stripQueryParams(url);
        String extension = getExtension(strippedUrl);
        String hash = HashUtils.hash(strippedUrl);
        if (TextUtils.isEmpty(extension)) {
            return hash;
        }
        return hash + ifExeE.ooooOooo(new byte[]{}, 190) + extension;
    }

}
