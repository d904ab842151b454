/*
 * Asks a content provider at a decoded URI for the identifier through a provider call and reads
 * the answer from the returned Bundle. The identifier entry is read only when the Bundle's status
 * code is 0. Any other status, a null Bundle or any Exception leaves the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.strings.decode.StringDecoder;

public final class ProviderCallOaidClient {
    private Context mContext;

    public ProviderCallOaidClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Bundle call;
            Uri parse = Uri.parse(StringDecoder.decode(new byte[0], 244));
            // From API 18 a ContentProviderClient is acquired for the single call and then given
            // back; on API 17 and below ContentResolver.call is used directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Returns null when no provider matches the URI; the following call then throws a
                // NullPointerException, which the catch turns into the empty string.
                ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(parse);
                call = acquireContentProviderClient.call(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 15), null, null);
                // close is available from API 24; older releases use release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    acquireContentProviderClient.close();
                } else {
                    acquireContentProviderClient.release();
                }
            } else {
                call = this.mContext.getContentResolver().call(parse, StringDecoder.decode(new byte[0], 193), null, null);
            }
            if (call != null) {
                // A missing status key defaults to -1, which is treated like any other non-zero
                // status.
                int optInt = call.getInt(StringDecoder.decode(new byte[0], 123), -1);
                if (optInt == 0) {
                    str = call.getString(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 63));
                }
                String str2 = call.getString(StringDecoder.decode(new byte[0], 215));
                new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 204)).append(str).append(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 208)).append(str2);
            }
        } catch (Exception e) {
        }
        return str;
    }
}
