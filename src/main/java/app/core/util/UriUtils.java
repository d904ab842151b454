/*
 * String, Uri and Bundle helpers that treat null input as empty rather than failing.
 */
package app.core.util;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.ArrayMap;

import app.shared.strings.codec.TextDecoder;

import com.text.decoder.StringDecoder;

import java.util.Collections;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UriUtils {

    @NonNull
    public static String toOriginAndPath(Uri uri) {
        if (uri == null) return StringDecoder.decrypt2(new byte[]{}, 168);
        // Joins scheme, host and path with decoded separators, leaving out port, query and
        // fragment; a missing part becomes an empty string.
        return nullToEmpty(uri.getScheme())
                + StringDecoder.decrypt2(new byte[]{}, 207)
                + nullToEmpty(uri.getHost())
                + TextDecoder.decode(new byte[]{}, 157)
                + nullToEmpty(uri.getPath());
    }

    public static void putAllToBundle(Bundle bundle, Map<String, String> params) {
        for (Map.Entry<String, String> entry: params.entrySet()) {
            // Each entry overwrites any existing Bundle value under the same key.
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }

    // True when the string is non-null and does not match the decoded pattern.
    public static boolean isValidString(String s) {
        return s != null && !s.matches(StringDecoder.decrypt2(new byte[]{}, 38));
    }

    @NonNull
    public static Map<String, String> parseQueryParameters(Uri uri) {
        if (uri == null) {
            // This empty map cannot be modified, unlike the ArrayMap built below.
            return Collections.emptyMap();
        }
        Map<String, String> params = new ArrayMap<>();
        for (String key: uri.getQueryParameterNames()) {
            // For a key repeated in the query, getQueryParameter gives its first value, so later
            // values are lost.
            params.put(key, uri.getQueryParameter(key));
        }
        return params;
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String query) {
        return query == null ? "" : query;
    }
}
