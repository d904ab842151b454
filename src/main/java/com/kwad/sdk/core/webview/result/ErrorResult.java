/*
 * Immutable error reply for the web bridge. The constructor fixes a result code and a message, and
 * toJson writes both under two keys. parseJson ignores its input, so the object only serializes;
 * e.g. new ErrorResult(-1, msg) yields a JSON object holding -1 and msg.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {
    private final int result;
    private final String message;

    public ErrorResult(int result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 78), result);
        JsonUtils.putValue(json, com.crypt.text.StringDecoder.decrypt(new byte[]{}, 79), message);
        return json;
    }
}
