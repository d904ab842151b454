/*
 * Holds a status reported back from a web page. Four predicates compare resultCode with strings
 * produced by StringCipher or StringDecoder, and getErrorReasonCode reads errorReason as a number.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import app.crypt.StringDecoder;

import com.decode.text.StringCipher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.ksad.json.annotation.KsJson;

@KsJson
public class ResultStatus extends BaseJsonModel {
    public int errorCode;
    public String resultCode;
    public String errorReason;
    public int pageIndex;

    public final boolean isFailed() {
        return TextUtils.equals(StringCipher.decryptString(new byte[]{}, 27), this.resultCode);
    }

    public final boolean isSecondaryState() {
        return TextUtils.equals(StringDecoder.decrypt2(new byte[]{}, 127), this.resultCode);
    }

    public final boolean isTertiaryState() {
        return TextUtils.equals(StringCipher.decryptString(new byte[]{}, 160), this.resultCode);
    }

    public final boolean isQuaternaryState() {
        return TextUtils.equals(StringCipher.decryptString(new byte[]{}, 109), this.resultCode);
    }

    /**
     * Parses as a long and then casts to int, so values beyond the int range keep only their low
     * 32 bits (4294967297 gives 1). Null, empty or non-numeric text logs the error and returns 0.
     */
    public final int getErrorReasonCode() {
        int parseLong;
        try {
            parseLong = (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            Logger2.printStackTrace(e);
            parseLong = 0;
        }
        return parseLong;
    }
}
